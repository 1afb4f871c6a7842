/*
 * Draws a skeleton of a barcode list cell's text and button area as rounded boxes filled with one
 * brush. The constructor fixes the end padding, the column height, the SheetContent whose title
 * and subtitle flags decide which text bars appear, and whether a button slot exists.
 * drawPlaceholderContent then stacks one box per enabled part from top to bottom. Because every
 * box uses the same brush, they all animate together.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.barcode.configuration.SheetContent
import io.gallero.sdk.ui_v2.common.Constants.Ui

internal class PlaceholderBarcodeListCellContent(
    private val endPadding: Dp,
    private val height: Dp,
    private val content: SheetContent,
    private val hasButton: Boolean) {
    /**
     * With every part shown, the boxes and gaps take 16 + 4 + 16 + 6 + 40 = 82 dp, so a height
     * below that leaves too little room for the full stack.
     */
    @Composable
    fun drawPlaceholderContent(shimmerBrush: Brush) {
        Column(
            modifier = Modifier
                .padding(end = endPadding)
                .height(height)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title bar spans the full width, and its 4 dp gap is added even when no subtitle
            // follows.
            if (content.barcodeItemTitle.visible) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .clip(RoundedCornerShape(Ui.spacingSmall))
                        .background(shimmerBrush)
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            // The subtitle bar is a fixed 57 dp wide, regardless of the column width.
            if (content.barcodeItemSubtitle.visible) {
                Box(
                    modifier = Modifier
                        .width(57.dp)
                        .height(16.dp)
                        .clip(RoundedCornerShape(Ui.spacingSmall))
                        .background(shimmerBrush)
                )
                // The 6 dp gap is added only between a visible subtitle and the button. With the
                // subtitle hidden, the button sits right under the title's 4 dp gap.
                if (hasButton) {
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
            // The 120 by 40 dp button box is drawn whenever hasButton is true, independent of the
            // title and subtitle flags.
            if (hasButton) {
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(40.dp)
                        .clip(RoundedCornerShape(Ui.spacingSmall))
                        .background(shimmerBrush)
                )
            }
        }
    }
}
