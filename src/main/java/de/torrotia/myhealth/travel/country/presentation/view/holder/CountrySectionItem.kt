/*
 * Carries the heading text that CountrySectionItemViewHolder writes into its section label.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder

data class CountrySectionItem(
    val title: String
)
