/*
 * Draws one square placeholder box, height by height, with corners rounded by the small spacing
 * value and filled with the given brush.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

import io.gallero.sdk.ui_v2.common.Constants.Ui

internal class PlaceholderBarcodeListCellDrawPlaceholderBox(
    private val height: Dp,
) {
    /**
     * The side length comes from the constructor, so each instance always draws the same size;
     * only the brush can vary per call.
     */
    @Composable
    fun drawPlaceholderBox(brush: Brush) {
        Box(
            modifier = Modifier
                .size(height)
                .clip(RoundedCornerShape(Ui.spacingSmall))
                .background(brush)
        )
    }
}
