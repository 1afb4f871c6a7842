/*
 * Declares one composable hook that implementers fill with a preview overlay.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import androidx.compose.runtime.Composable

interface CaptureFeedbackLayout {

    @Composable
    fun PreviewOverlay()
}
