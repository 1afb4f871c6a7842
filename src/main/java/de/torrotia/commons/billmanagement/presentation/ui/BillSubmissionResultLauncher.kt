/*
 * Wraps opening BillSubmissionActivity as an Activity Result contract. Page URIs, an optional
 * identifier and an optional contract go out as extras, and the returned intent is read for the
 * identifier and the contract. RESULT_OK gives Success with the identifier, which may be null. Any
 * other code gives Canceled, and its editMode flag depends on whether a contract came back.
 */
package de.torrotia.commons.billmanagement.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContract

import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.ui.activity.BillSubmissionActivity

import java.util.ArrayList

object BillSubmissionResultLauncher: ActivityResultContract<BillSubmissionResultLauncher.Parameter, BillSubmissionResultLauncher.Result>() {
    const val BILL_SUBMISSION_PAGES = "BILL_SUBMISSION_PAGES"
    const val BILL_SUBMISSION_IDENTIFIER = "BILL_SUBMISSION_IDENTIFIER"
    const val BILL_SUBMISSION_CONTRACT = "BILL_SUBMISSION_CONTRACT"

    override fun createIntent(context: Context, input: Parameter): Intent {
        return Intent(context, BillSubmissionActivity::class.java).apply {
            // Parameter.uris is already an ArrayList, which putParcelableArrayListExtra requires.
            putParcelableArrayListExtra(BILL_SUBMISSION_PAGES, input.uris)
            putExtra(BILL_SUBMISSION_IDENTIFIER, input.identifier)
            putExtra(BILL_SUBMISSION_CONTRACT, input.contract)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        if (intent == null) return Result.Canceled()
        val identifier = intent.getStringExtra(BILL_SUBMISSION_IDENTIFIER)
        // Without a contract extra the cancellation counts as edit mode
        return if (resultCode == Activity.RESULT_OK) Result.Success(identifier)
        else Result.Canceled(if (intent.getParcelableExtra<Parcelable>(BILL_SUBMISSION_CONTRACT) == null) true else false)
    }

    data class Parameter(
        val uris: ArrayList<Uri>,
        val identifier: String?,
        val contract: SubmissionContractEntity?)

    sealed class Result{
        data class Success(val identifier: String?): Result()
        /**
         * editMode is true when no contract extra was returned and false when one was. It stays
         * null only when the result intent itself was missing.
         */
        data class Canceled(val editMode: Boolean? = null): Result()
    }
}
