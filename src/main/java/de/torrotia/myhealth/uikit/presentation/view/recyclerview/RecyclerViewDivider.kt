/*
 * Draws a line below each laid-out item, over the list's content. The line spans from the left
 * padding plus insetLeft to the right padding. Items held by a SectionViewHolder get no line, and
 * the last adapter item gets one only when showLastDivider is set.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SectionViewHolder

/**
 * Line divider listener, optional inset left to avoid a vertical line in the left area
 */
@StabilityInferred(parameters = 0)
class RecyclerViewDivider(
    context: Context, private val insetLeft: Int = 0, private val showLastDivider: Boolean = false
) : RecyclerView.ItemDecoration() {
    /**
     * The drawable is loaded once. If it is missing, it is null and nothing is drawn.
     */
    private val divider: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.shape_ui_kit_line_divider)

    override fun onDrawOver(
        canvas: Canvas, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.onDrawOver(canvas, parent, state)
        val dividerLeft: Int = parent.paddingLeft + insetLeft
        val dividerRight: Int = parent.width - parent.paddingRight

        // Loops over every adapter position, but findViewByPosition returns only views that are
        // currently laid out, so off-screen positions are skipped.
        parent.adapter?.itemCount?.let { count ->
            repeat(count) { i ->
                parent.layoutManager?.findViewByPosition(i)?.let { child ->
                    if (parent.getChildViewHolder(child) !is SectionViewHolder) {
                        // With five items, position 4 is skipped unless showLastDivider is true.
                        if (i != count - 1 || showLastDivider) {
                            val params = child.layoutParams as RecyclerView.LayoutParams
                            // The line starts below the child's bottom margin and is as tall as
                            // the drawable's intrinsic height.
                            val dividerTop: Int = child.bottom + params.bottomMargin
                            val dividerBottom: Int = dividerTop + (divider?.intrinsicHeight ?: 0)
                            divider?.let { drawable ->
                                drawable.setBounds(
                                    dividerLeft, dividerTop, dividerRight, dividerBottom
                                )
                                divider.draw(canvas)
                            }
                        }
                    }
                }
            }
        }
    }
}
