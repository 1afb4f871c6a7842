/*
 * Opens the bill acquisition activity with a type identifier and an onboarding flag, then maps its
 * reply to Closed, Success or Canceled. createIntent and parseResult share the extra keys declared
 * at the bottom. The activity must therefore return pages and contract under those keys for a
 * result to count as Success.
 */
package de.torrotia.commons.billmanagement.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.ui.activity.BillAcquisitionFlowActivity

object BillAcquisitionFlowResultLauncher :
    ActivityResultContract<BillAcquisitionFlowResultLauncher.Parameter, BillAcquisitionFlowResultLauncher.Result>() {

    /**
     * Custom code the activity returns when it is closed. It is checked first, so it wins even
     * when the reply carries pages.
     */
    const val RESULT_CODE_CLOSED = 3

    data class Parameter(
        val identifier: Int,
        val featureOnboardingShown: Boolean,
    )

    sealed class Result {
        data object Canceled : Result()
        data object Closed : Result()
        data class Success(val uris: List<Uri>?, val contract: SubmissionContractEntity?) : Result()
    }

    override fun createIntent(context: Context, input: Parameter): Intent {
        val intent = Intent(context, BillAcquisitionFlowActivity::class.java)
        intent.putExtra(BILL_ACQUISITION_TYPE_IDENTIFIER, input.identifier)
        intent.putExtra(BILL_ACQUISITION_ONBOARDING_SHOWN, input.featureOnboardingShown)
        return intent
    }

    /**
     * Success needs RESULT_OK and both extras present. Every other case falls through to Canceled,
     * including a null intent, RESULT_OK with one extra missing, or extras with a non-OK code.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        if (resultCode == RESULT_CODE_CLOSED) {
            return Result.Closed
        }

        intent?.let {
            val hasPages = intent.hasExtra(BILL_ACQUISITION_PAGES)
            val hasBillAcquisitionContract = intent.hasExtra(BILL_ACQUISITION_CONTRACT)
            if (hasPages && hasBillAcquisitionContract) {
                // The values can still be null. For example, the safe cast yields a null contract
                // when the stored Parcelable is another type.
                val uris = intent.getParcelableArrayListExtra<Uri>(BILL_ACQUISITION_PAGES)
                val contract =
                    intent.getParcelableExtra<Parcelable>(BILL_ACQUISITION_CONTRACT) as? SubmissionContractEntity
                if (resultCode == Activity.RESULT_OK) {
                    return Result.Success(uris, contract)
                }
            }
        }

        return Result.Canceled
    }

    const val BILL_ACQUISITION_ONBOARDING_SHOWN = "BILL_ACQUISITION_ONBOARDING_SHOWN"
    const val BILL_ACQUISITION_PAGES = "BILL_ACQUISITION_PAGES"
    const val BILL_ACQUISITION_CONTRACT = "BILL_ACQUISITION_CONTRACT"
    const val BILL_ACQUISITION_TYPE_IDENTIFIER = "BILL_ACQUISITION_TYPE_IDENTIFIER"
}
