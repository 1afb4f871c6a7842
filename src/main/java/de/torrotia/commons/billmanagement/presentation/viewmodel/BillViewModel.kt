/*
 * Runs imaging commands in the view model's coroutine scope on the IO dispatcher, then switches to
 * the main dispatcher to hand the outcome to a callback. Both the dummy image and the document
 * import report a failed command as Canceled, so callers never see the error itself. A settings
 * flag is read on demand through a blocking command.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.commons.billmanagement.common.ConfigurationCenter
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDocumentImportCommand
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDummyCreateCommand
import de.torrotia.myhealth.submission.imaging.presentation.contract.result.SubmissionImagingResult
import de.torrotia.myhealth.submission.settings.presentation.command.SubmissionSettingsCommand
import io.gallero.sdk.docprocessing.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class BillViewModel : ViewModel() {

    init {
        val component = ConfigurationCenter.component
        // Injection is skipped when no component has been configured before this view model is
        // created.
        if (component != null) {
            component.inject(this)
        }
    }

    public fun createDummyImage(onResult: (SubmissionImagingResult) -> Unit) {
        // The work is tied to viewModelScope, so if the view model is cleared first the job is
        // cancelled and onResult may never be called.
        viewModelScope.launch(context = Dispatchers.IO) {
            // A failed command is reported to the caller as Canceled.
            SubmissionImagingDummyCreateCommand().executeCatchingAndTrack().onSuccess { dummyImageUri ->
                withContext(context = Dispatchers.Main) {
                    onResult(SubmissionImagingResult.Success(listOf(dummyImageUri)))
                }
            }.onFailure {
                withContext(context = Dispatchers.Main) {
                    onResult(SubmissionImagingResult.Canceled)
                }
            }
        }
    }

    public fun importDocument(
        document: Document,
        @MainThread onResult: (SubmissionImagingResult) -> Unit,
    ) {
        viewModelScope.launch(context = Dispatchers.IO) {
            val command = SubmissionImagingDocumentImportCommand(document)
            // A failed import and an import that yields no pages both become an empty list, so
            // both are reported as Canceled below.
            val documentImportPageImageUris = command.executeCatchingAndTrack().getOrNull() ?: listOf()
            withContext(context = Dispatchers.Main) {
                if (documentImportPageImageUris.isEmpty()) {
                    onResult(SubmissionImagingResult.Canceled)
                } else {
                    onResult(SubmissionImagingResult.Success(documentImportPageImageUris))
                }
            }
        }
    }

    public val isDummyImageEnabled: Boolean
        get() = SubmissionSettingsCommand().executeBlocking().isDummyImageEnabled
}
