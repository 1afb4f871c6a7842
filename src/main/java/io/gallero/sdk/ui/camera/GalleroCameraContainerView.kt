package io.gallero.sdk.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children

/**
 * The layout that holds a scanner's [GalleroCameraXView] and the views over it.
 */
class GalleroCameraContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Takes a picture with the camera view it holds. */
    fun takePicture() {
        children.filterIsInstance<GalleroCameraXView>().firstOrNull()?.takePicture(false)
    }
}
