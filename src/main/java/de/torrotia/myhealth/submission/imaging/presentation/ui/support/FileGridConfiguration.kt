/*
 * Holds the sizes, in dp, and the per-row count that lay out a grid of file tiles.
 */
package de.torrotia.myhealth.submission.imaging.presentation.ui.support

import androidx.compose.ui.unit.Dp

class FileGridConfiguration(
    val verticalOuterPadding: Dp,
    val horizontalOuterPadding: Dp,
    val itemPadding: Dp,
    val itemWidth: Dp,
    val itemHeight: Dp,
    val itemsPerRow: Int
)
