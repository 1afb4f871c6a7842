/*
 * Creates a ComposeView that renders the given composable, sizes it to fill its parent, gives it
 * the given id and attaches it to the layout before returning it.
 */
package io.gallero.sdk.ui_v2.common.camera

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

class ComposeViewFactory(
    private val context: Context,
    private val id: Int,
    private val layout: FrameLayout,
    private val content: @Composable () -> Unit
) : () -> View {
    override fun invoke(): View {
        val view = ComposeView(context)
        view.setContent {
            content.invoke()
        }
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.id = id
        // The view is attached here, so callers must not add the returned view to another parent.
        layout.addView(view)

        return view
    }
}
