package io.gallero.sdk.ui_v2.common.camera

import android.widget.FrameLayout
import io.gallero.sdk.ui.camera.GalleroCameraXView

class TakePictureClickHandler(private val layout: FrameLayout) {
    /**
     * The layout must really be a GalleroCameraXView, or the cast throws ClassCastException.
     */
    suspend operator fun invoke(action: TakePictureClickAction) {
        (layout as GalleroCameraXView).takePicture(false)
    }
}
