/*
 * Measures two views in screen coordinates and returns both bounds as Compose rectangles, plus the
 * child's top-left offset relative to the parent.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toComposeRect

internal fun measureFeedbackRects(parent: View, child: View): Triple<Rect, Rect, Offset> {
    val parentLocation = IntArray(2).also {
        parent.getLocationOnScreen(it)
    }
    val childLocation = IntArray(2).also {
        child.getLocationOnScreen(it)
    }

    val parentRect = android.graphics.Rect(
        parentLocation[0],
        parentLocation[1],
        parentLocation[0] + parent.width,
        parentLocation[1] + parent.height
    )
    val childRect = android.graphics.Rect(
        childLocation[0],
        childLocation[1],
        childLocation[0] + child.width,
        childLocation[1] + child.height
    )

    // The offset is the difference of the top-left corners: a parent at (0,100) and a child at
    // (20,160) give (20,60). It turns negative when the child starts above or left of the parent.
    return Triple(
        parentRect.toComposeRect(),
        childRect.toComposeRect(),
        Offset(
            (childRect.left - parentRect.left).toFloat(),
            (childRect.top - parentRect.top).toFloat()
        )
    )
}
