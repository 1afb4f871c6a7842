/*
 * Row data for ExpandableViewHolder, whose isExpanded is flipped in place on each click.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

data class ExpandableRecyclerItem(
    val title: String,
    val content: String,
    var isExpanded: Boolean
)
