/*
 * Wraps opening the bill submission gallery as an Activity Result contract. The caller's Parameter
 * becomes intent extras on the way out, and the returned intent is turned into Success or Canceled
 * on the way back. Both directions use the BILL_SUBMISSION_DATA_MODEL key, so the gallery must
 * hand the entity back under that same key for a result to count.
 */
package de.torrotia.commons.billmanagement.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContract

import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.activity.BillSubmissionGalleryActivity

/**
 * Contract that opens the bill submission gallery and returns the submission it hands back
 */
object BillGalleryResultLauncher: ActivityResultContract<BillGalleryResultLauncher.Parameter, BillGalleryResultLauncher.Result>() {
    const val BILL_SUBMISSION_DATA_MODEL = "BILL_SUBMISSION_DATA_MODEL"
    /**
     * The position is only sent out; parseResult never reads it back.
     */
    const val BILL_SUBMISSION_POSITION = "BILL_SUBMISSION_POSITION"

    data class Parameter(
        val billSubmissionEntity: SubmissionEntity,
        val position: Int
    )

    sealed class Result{
        data class Success(val billSubmissionEntity: SubmissionEntity?): Result()
        data object Canceled: Result()
    }

    override fun createIntent(context: Context, input: Parameter): Intent {
        return Intent(context, BillSubmissionGalleryActivity::class.java).apply {
            putExtra(BILL_SUBMISSION_DATA_MODEL, input.billSubmissionEntity)
            putExtra(BILL_SUBMISSION_POSITION, input.position)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        // A missing intent or missing entity extra gives Canceled even when the result code is
        // RESULT_OK.
        if (intent == null || !intent.hasExtra(BILL_SUBMISSION_DATA_MODEL)) return Result.Canceled
        // The safe cast means a Success can still carry null when the extra holds some other
        // Parcelable type.
        val billSubmission = intent.getParcelableExtra<Parcelable>(BILL_SUBMISSION_DATA_MODEL) as? SubmissionEntity
        return if (resultCode == Activity.RESULT_OK) Result.Success(billSubmission) else Result.Canceled
    }
}
