/*
 * Pairs a string-resource message with an optional drawable-resource icon, which defaults to null.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NotifyUserEvent(
    @StringRes val message: Int,
    @DrawableRes val icon: Int? = null
)
