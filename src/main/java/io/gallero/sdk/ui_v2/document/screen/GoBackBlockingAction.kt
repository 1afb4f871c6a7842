/*
 * Cancels the scan as a callback: on the main dispatcher it deletes the document on the IO
 * dispatcher, then emits CanceledByUser and clears the cancel confirmation.
 */
package io.gallero.sdk.ui_v2.document.screen

import androidx.lifecycle.viewModelScope
import io.gallero.sdk.ui_v2.common.activity.CanceledByUser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GoBackBlockingAction(
    private val viewModel: DocumentScannerHostViewModel,
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and the work runs later in viewModelScope, so it is dropped if
        // that scope is cancelled first.
        viewModel.viewModelScope.launch(viewModel.mainDispatcher) {
            withContext(viewModel.ioDispatcher) {
                viewModel.document.deleteDocument()
            }
            viewModel.closeReasons.emit(CanceledByUser)
            // The cancel confirmation is cleared only after the emit resumes.
            viewModel.isConfirmingCancel().value = false
        }
    }
}
