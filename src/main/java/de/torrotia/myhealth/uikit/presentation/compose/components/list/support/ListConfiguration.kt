/*
 * Immutable layout settings for a card list: outer paddings, cards per row and the gap between
 * cards.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components.list.support

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
class ListConfiguration(
    val verticalPadding: Dp,
    val horizontalPadding: Dp,
    val itemsPerRow: Int,
    val itemPadding: Dp,
)
