package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.common.activity.CanceledByUser
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.components.GalleroCommonTopBar

// Top bar of the barcode scanner; the back action closes the screen as
// canceled by the user.
internal class BarcodeTopBar(
    private val configuration: BarcodeScannerConfiguration,
    private val onClose: (CloseReason) -> Unit,
) {
    // `remember(onClose)` keeps a stable lambda identity across
    // recompositions.
    @Composable
    operator fun invoke() {
        val topBar = configuration.topBar
        // A new callback is built only when a different onClose arrives.
        val onBackClicked = remember(onClose) {
            { onClose(CanceledByUser) }
        }
        // The plain Modifier adds no size or padding, so the shared top bar keeps its own layout.
        GalleroCommonTopBar(
            Modifier,
            topBar,
            onBackClicked,
        )
    }
}
