/*
 * Holds the text for a section header row bound by SectionViewHolder.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

data class SectionItem(
    val label: String
)
