/*
 * Contract for reordering list items by moving one position to another.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int)
}
