/*
 * Starts FileImportActivity to pick images or a PDF and maps its reply to a
 * SubmissionImagingResult, passing the InputType as an intent extra and reading the picked page
 * Uris back from another.
 */
package de.torrotia.myhealth.submission.imaging.presentation.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import de.torrotia.myhealth.submission.imaging.common.ImageSource
import de.torrotia.myhealth.submission.imaging.presentation.contract.result.SubmissionImagingResult
import de.torrotia.myhealth.submission.imaging.presentation.ui.FileImportActivity

object SubmissionImagingFileImportResultContract
    : ActivityResultContract<SubmissionImagingFileImportResultContract.InputType, SubmissionImagingResult>() {

    enum class InputType(internal val source: ImageSource) {
        Images(ImageSource.CameraRoll),
        Pdf(ImageSource.PdfDocument)
    }

    override fun createIntent(context: Context, input: InputType): Intent {
        return Intent(context, FileImportActivity::class.java)
            .putExtra("INPUT_TYPE", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SubmissionImagingResult {
        // Only RESULT_CANCELED counts as cancellation; any other code, including custom ones, is
        // treated as success.
        return if (resultCode == Activity.RESULT_CANCELED) {
            SubmissionImagingResult.Canceled

        } else {
            // A null intent or missing extra gives an empty list, and entries that are not Uri are
            // dropped, so a success may carry zero pages.
            val uris = intent
                ?.getParcelableArrayExtra("PICKED_PAGES")
                ?.filterIsInstance<Uri>()
                .orEmpty()

            SubmissionImagingResult.Success(uris)
        }
    }

}
