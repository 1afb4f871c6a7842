/*
 * Holds the icon, title and description resource ids of the introduction row.
 */
package de.torrotia.myhealth.customersupport.presentation.view.holder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SupportIdentifierIntroductionItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int
)
