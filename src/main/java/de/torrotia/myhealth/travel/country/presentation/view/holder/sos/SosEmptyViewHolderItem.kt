/*
 * Carries the string resource id shown by CountrySosEmptyViewHolder.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder.sos

import androidx.annotation.StringRes

data class SosEmptyViewHolderItem(
    @StringRes val title: Int
)
