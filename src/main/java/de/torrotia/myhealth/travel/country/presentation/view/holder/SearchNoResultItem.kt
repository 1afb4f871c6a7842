/*
 * Carries the string resource that EmptyItemViewHolder shows as its label.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder

import androidx.annotation.StringRes

data class SearchNoResultItem(
    @StringRes val title: Int
)
