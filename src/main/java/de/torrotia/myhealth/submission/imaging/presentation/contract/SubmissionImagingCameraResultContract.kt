/*
 * Launches the Gallero document scanner screen through the activity result API and turns its reply
 * into a Result holding the raw result code and the scanned Document. The scanner configuration
 * comes from an injected provider, so the shared imaging component must exist before this contract
 * is created.
 */
package de.torrotia.myhealth.submission.imaging.presentation.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import de.torrotia.myhealth.submission.imaging.common.ConfigurationCenter
import de.torrotia.myhealth.submission.imaging.presentation.provider.GalleroConfigurationProvider
import io.gallero.sdk.docprocessing.Document
import io.gallero.sdk.ui_v2.document.DocumentScannerActivity
import javax.inject.Inject

class SubmissionImagingCameraResultContract
    : ActivityResultContract<Unit, SubmissionImagingCameraResultContract.Result>() {

    @Inject
    internal lateinit var galleroConfigurationProvider: GalleroConfigurationProvider

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override fun createIntent(context: Context, input: Unit): Intent {
        return DocumentScannerActivity.newIntent(
            context,
            galleroConfigurationProvider.getGalleroConfiguration()
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        val result = DocumentScannerActivity.parseResult(resultCode, intent)
        // resultCode is kept next to the parsed document, which may be null, so a caller can tell
        // how the scanner finished.
        return Result(resultCode, result.result)
    }

    data class Result(
        val resultCode: Int,
        val document: Document?
    )
}
