/*
 * Paints a divider drawable over the list after the items are drawn, once below each laid-out
 * child except the last one.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.support

import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.myhealth.uikit.R

/**
 * Line divider below every laid-out item but the last, inset by [inset] pixels on both sides.
 */
class RecyclerItemDividerDecoration(private val inset: Int) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val divider = ContextCompat.getDrawable(parent.context, R.drawable.shape_ui_kit_line_divider) ?: return
        val left = parent.paddingLeft + inset
        // With inset 16, padding 8 on both sides and a width of 400, the line runs from 24 to 376.
        val right = parent.width - parent.paddingRight - inset
        // With fewer than two children the range is empty and nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
