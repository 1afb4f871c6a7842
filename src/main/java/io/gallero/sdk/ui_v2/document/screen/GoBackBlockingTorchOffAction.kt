package io.gallero.sdk.ui_v2.document.screen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class GoBackBlockingTorchOffAction(
    private val viewModel: DocumentScannerHostViewModel,
) : () -> Unit {
    override fun invoke() {
        // Launched on the main dispatcher, so invoke may return before the torch changes.
        viewModel.viewModelScope.launch(viewModel.mainDispatcher) {
            viewModel.isTorchOn().value = false
        }
    }
}
