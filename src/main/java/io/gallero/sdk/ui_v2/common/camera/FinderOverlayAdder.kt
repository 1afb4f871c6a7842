/*
 * Attaches the supplied finder overlay to the layout when invoked and returns that same overlay,
 * without changing its size or id.
 */
package io.gallero.sdk.ui_v2.common.camera

import android.widget.FrameLayout
import io.gallero.sdk.ui.camera.FinderOverlayView

class FinderOverlayAdder(
    private val layout: FrameLayout,
    private val view: FinderOverlayView
) : () -> FinderOverlayView {
    override fun invoke(): FinderOverlayView {
        layout.addView(view)

        return view
    }
}
