package de.torrotia.myhealth.menu.presentation.support

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.menu.R

/**
 * Layout values of a sub menu: the spacing around and between its elements and how many quick
 * actions and button cards stand side by side in a row (each greater than zero).
 */
class SubMenuConfiguration(
    val defaultSpacing: Dp,
    val quickActionsPerRow: Int,
    val buttonCardsPerRow: Int
)

/**
 * Tablets (R.bool.isTablet) get more elements per row and wider spacing than phones.
 */
fun Context.getSubMenuConfiguration(): SubMenuConfiguration =
    if (resources.getBoolean(R.bool.isTablet)) {
        SubMenuConfiguration(defaultSpacing = 24.dp, quickActionsPerRow = 4, buttonCardsPerRow = 2)
    } else {
        SubMenuConfiguration(defaultSpacing = 16.dp, quickActionsPerRow = 3, buttonCardsPerRow = 1)
    }
