/*
 * Records a laid-out element's bounds relative to the root into a shared map under the previewRect
 * key, replacing any earlier value; readers get Any back.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

private class PagePreviewRectCapture(private val target: MutableMap<String, Any>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        target.put("previewRect", coordinates.boundsInRoot())
    }
}
