/*
 * Computes a view holder's bounds in window coordinates from its item view's window location plus
 * its width and height.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.extensions

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

/**
 * Returns [Rect] which represents current view holder position in window.
 */
fun RecyclerView.ViewHolder.positionInWindow(): Rect {
    val coordinates = IntArray(2)
    itemView.getLocationInWindow(coordinates)
    val left = coordinates[0]
    val top = coordinates[1]
    // Example: an item at (10, 200) that is 300 wide and 50 tall gives Rect(10, 200, 310, 250).
    val right = left + itemView.width
    val bottom = top + itemView.height
    return Rect(left, top, right, bottom)
}
