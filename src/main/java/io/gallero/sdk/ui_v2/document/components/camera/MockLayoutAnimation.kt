/*
 * Draws no overlay. Once Init is composed, it collects the preview flow and calls onPreviewEnded
 * for every emission, null ones included. Keying the effect on Unit starts collection once and
 * cancels it when Init leaves composition.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.gallero.sdk.ui_v2.document.screen.camera.PreviewBitmap
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Layout animation without an overlay that calls [onPreviewEnded] for every emitted preview.
 */
internal class MockLayoutAnimation(
    val preview: SharedFlow<PreviewBitmap?>,
    val onPreviewEnded: () -> Unit
) : PolygonOverlayExtension, CaptureFeedbackLayout {

    @Composable
    override fun PreviewOverlay() {}

    @Composable
    override fun Init() {
        super.Init()

        LaunchedEffect(Unit) {
            preview
                .onEach {
                    onPreviewEnded()
                }.launchIn(this)
        }
    }
}
