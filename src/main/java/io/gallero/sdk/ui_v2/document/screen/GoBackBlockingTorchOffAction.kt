package io.gallero.sdk.ui_v2.document.screen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class GoBackBlockingTorchOffAction(
    private val viewModel: DocumentScannerHostViewModel,
) : () -> Unit {
    override fun invoke() {
        // Launched on the main dispatcher, so invoke may return before the cancel confirmation is cleared.
        viewModel.viewModelScope.launch(viewModel.mainDispatcher) {
            viewModel.isConfirmingCancel().value = false
        }
    }
}
