/*
 * Gives an existing view fill-parent layout params and the given id, attaches it to the layout and
 * returns it, doing for a plain view what ComposeViewFactory does for a composable.
 */
package io.gallero.sdk.ui_v2.common.camera

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class ViewAdder(
    private val view: View,
    private val id: Int,
    private val layout: FrameLayout
) : () -> View {

    override fun invoke(): View {
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.id = id
        layout.addView(view)

        return view
    }
}
