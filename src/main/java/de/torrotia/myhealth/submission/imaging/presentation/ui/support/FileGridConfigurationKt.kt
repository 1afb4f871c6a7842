/*
 * Works out a grid of square tiles for the current screen. It picks outer paddings by device type,
 * fits as many minimum-size tiles and gaps as the width allows, then enlarges the tiles so they
 * share the leftover width.
 */
@file:JvmName("FileGridConfigurationKt")

package de.torrotia.myhealth.submission.imaging.presentation.ui.support

import android.content.Context

import androidx.compose.ui.unit.Dp

import de.torrotia.myhealth.uikit.presentation.extensions.isTablet

fun Context.getFileGridConfiguration(): FileGridConfiguration{
    val (verticalOuterPadding, horizontalOuterPadding) = if (isTablet()) {
        32 to 32
    } else {
        24 to 16
            }
    val screenWidth = resources.configuration.screenWidthDp
    var itemSize = MIN_ITEM_SIDE_LENGTH.toDouble()
    // The first tile plus both outer paddings; each further tile adds its side and one gap.
    var usedWidth = MIN_ITEM_SIDE_LENGTH + 2 * horizontalOuterPadding

    var itemsPerRow = 1

    // Add further items per row while another item with its padding still fits
    while ((usedWidth + (MIN_ITEM_SIDE_LENGTH + ITEM_PADDING)) <= screenWidth) {
        itemsPerRow += 1
        usedWidth += MIN_ITEM_SIDE_LENGTH + ITEM_PADDING
    }
    val availableWidth = screenWidth - usedWidth

    // Spread the remaining width evenly over the items of a row
    if (availableWidth > 0) {
        // On a 360 dp phone: 144 dp is used, then 264 with a second tile, and a third would need
        // 384, so there are 2 per row, 96 dp left over and 160 dp tiles. A screen narrower than
        // 144 dp keeps one 112 dp tile.
        itemSize = MIN_ITEM_SIDE_LENGTH + (availableWidth.toDouble() / itemsPerRow)
    }

    return FileGridConfiguration(
        verticalOuterPadding = Dp(verticalOuterPadding.toFloat()),
        horizontalOuterPadding = Dp(horizontalOuterPadding.toFloat()),
        itemPadding = Dp(ITEM_PADDING.toFloat()),
        itemWidth = Dp(itemSize.toFloat()),
        itemHeight = Dp(itemSize.toFloat()),
        itemsPerRow = itemsPerRow,
    )
}

private const val MIN_ITEM_SIDE_LENGTH = 112
private const val ITEM_PADDING = 8
