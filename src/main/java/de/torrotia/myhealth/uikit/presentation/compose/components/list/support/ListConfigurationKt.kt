/*
 * Picks list paddings for tablet or phone, then counts how many minimum-width cards fit side by
 * side in the current screen width. It adds the gap between neighbouring cards to that count, and
 * returns the result as a ListConfiguration.
 */
@file:JvmName("ListConfigurationKt")

package de.torrotia.myhealth.uikit.presentation.compose.components.list.support

import android.content.Context
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet

fun Context.getListConfiguration(): ListConfiguration {
    val horizontalPadding: Int
    val verticalPadding: Int
    if (isTablet()) {
        verticalPadding = 32
        horizontalPadding = 32
    } else {
        verticalPadding = 24
        horizontalPadding = 16
    }
    // One card per row is always granted, even when the screen is narrower than a card plus
    // paddings.
    var itemsPerRow = 1
    val width = resources.configuration.screenWidthDp
    var necessaryWidth: Int = CARD_MIN_WIDTH + 2 * horizontalPadding
    // Each further card needs its own width plus the gap to the previous one.
    necessaryWidth += CARD_MIN_WIDTH + LIST_INNER_PADDING
    // Example: a tablet 800 dp wide starts at 392, tests 736 (fits, 2 per row), then 1080 (too
    // wide), so it gets 2.
    while (necessaryWidth <= width) {
        itemsPerRow++
        necessaryWidth += CARD_MIN_WIDTH + LIST_INNER_PADDING
    }
    return ListConfiguration(
        verticalPadding = verticalPadding.dp,
        horizontalPadding = horizontalPadding.dp,
        itemsPerRow = itemsPerRow,
        itemPadding = LIST_INNER_PADDING.dp,
    )
}

private const val CARD_MIN_WIDTH = 328
private const val LIST_INNER_PADDING = 16
