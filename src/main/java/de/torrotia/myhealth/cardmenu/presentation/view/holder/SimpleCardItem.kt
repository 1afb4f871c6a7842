/*
 * Tappable card data: an identifier reported on tap, a title and an optional icon.
 */
package de.torrotia.myhealth.cardmenu.presentation.view.holder

import androidx.annotation.DrawableRes

data class SimpleCardItem(
    val identifier: String,
    val title: String,
    @DrawableRes val icon: Int?
)
