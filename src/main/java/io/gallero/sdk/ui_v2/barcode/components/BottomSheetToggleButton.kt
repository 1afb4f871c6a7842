/*
 * Draws a round toggle button centred at the bottom of a fixed-height strip, with a count badge
 * pinned to its top-left corner. The caller owns the counter state, so the badge updates whenever
 * that value changes. The two previews show the single-digit and multi-digit badge shapes.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.barcode.common.R
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.common.BadgedButton
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme

private val buttonSize = 66.dp
private val buttonBottomPadding = 40.dp

/**
 * Public so other layouts can reserve the same space: 130dp minus the 40dp bottom padding leaves
 * 90dp, and the 66dp button sits at the bottom of that area.
 */
val bottomSheetToggleButtonLayoutHeight = 130.dp

/**
 * A 50 percent corner radius rounds each end fully, so a wider badge becomes a pill instead of a
 * circle.
 */
private val OvalShape = RoundedCornerShape(50)

@Composable
fun BottomSheetToggleButton(
    modifier: Modifier = Modifier,
    config: BadgedButton,
    counter: State<Int>,
    onClick: () -> Unit
) {
    // This outer box keeps its full height even when the button is hidden, so the surrounding
    // layout does not shift.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(bottomSheetToggleButtonLayoutHeight)
            .padding(bottom = buttonBottomPadding),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Wrapping the button and badge together lets the TopStart alignment place the badge over
        // the button's top-left corner.
        Box(contentAlignment = Alignment.TopStart) {
            // When the button is hidden, the badge is skipped too, whatever the counter holds.
            if (config.visible) {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier
                        .size(buttonSize)
                        .clip(CircleShape)
                        .background(config.backgroundColor.colorOrPalette(), CircleShape)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_bottom_sheet_toggle_icon),
                        contentDescription = null,
                        tint = config.foregroundColor.colorOrPalette()
                    )
                }
                // A zero or negative count shows no badge. For example, 7 gets a circle and 33
                // gets the oval.
                if (counter.value > 0) {
                    // Single digits fit a circle, longer counts need the oval badge
                    val bubbleShape = if (counter.value <= 9) CircleShape else OvalShape
                    // Only horizontal padding is added, so the badge widens with each extra digit
                    // while its height follows the text.
                    Box(
                        modifier = Modifier
                            .clip(bubbleShape)
                            .background(config.badgeBackgroundColor.colorOrPalette(), bubbleShape)
                            .padding(horizontal = 6.5.dp, vertical = 0.dp)
                            .align(Alignment.TopStart),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = counter.value.toString(),
                            color = config.badgeForegroundColor.colorOrPalette(),
                            maxLines = 1,
                            style = LocalGalleroTheme.current.typography.caption
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFC3C3C3)
private fun BottomSheetToggleButtonPreview() {
    // Both previews start from a default MultipleScanningMode and take its list button
    // configuration.
    val button = MultipleScanningMode().sheet.listButton
    // A count of 7 shows the single-digit circle badge.
    val counter = remember { mutableStateOf(7) }
    BottomSheetToggleButton(config = button, counter = counter, onClick = { })
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFC3C3C3)
private fun BottomSheetToggleButtonPreviewBigCount() {
    val button = MultipleScanningMode().sheet.listButton
    // A count of 33 has two digits, so the preview shows the oval badge.
    val counter = remember { mutableStateOf(33) }
    BottomSheetToggleButton(config = button, counter = counter, onClick = { })
}
