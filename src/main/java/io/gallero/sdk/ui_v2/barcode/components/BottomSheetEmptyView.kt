/*
 * Shows the empty-state content of a barcode bottom sheet: an optional circular icon, title and
 * subtitle, then a start-scanning button, all driven by one SheetContent config. Colors come from
 * colorOrPalette on each config entry, and text styles come from the current theme merged with
 * that entry's styling. Elements are stacked in a centered column. A spacer follows an element
 * only when that element is visible, so hidden items leave no gap. Two previews render the default
 * config from MultipleScanningMode, one with its icon turned off.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.barcode.common.R
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SheetContent
import io.gallero.sdk.ui_v2.common.components.NavBarSpacer
import io.gallero.sdk.ui_v2.common.components.GalleroButton
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.styledTextValue

@Preview(heightDp = 780, widthDp = 360)
@Composable
private fun BottomSheetEmptyPreview() {
    // The view paints no background itself, so the preview passes the sheet color through the
    // modifier to match what the sheet would show.
    val sheetContent = MultipleScanningMode().sheetContent
    BottomSheetEmptyView(
        modifier = Modifier.background(sheetContent.sheetColor.colorOrPalette()),
        config = sheetContent,
        onStartScanningClick = {},
    )
}

@Preview(heightDp = 780, widthDp = 360)
@Composable
private fun BottomSheetEmptyPreviewNoIcon() {
    val sheetContent = MultipleScanningMode().sheetContent
    // Mutates the config before composing, so the icon Box and its 24dp spacer are skipped and the
    // title becomes the first item.
    sheetContent.placeholderIcon.visible = false
    BottomSheetEmptyView(
        modifier = Modifier.background(sheetContent.sheetColor.colorOrPalette()),
        config = sheetContent,
        onStartScanningClick = {},
    )
}

/**
 * Caller-supplied modifier comes first in the chain, so a background set by the caller covers the
 * full area under the 40dp padding; the default click handler does nothing.
 */
@Composable
fun BottomSheetEmptyView(
    modifier: Modifier = Modifier,
    config: SheetContent,
    onStartScanningClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .sizeIn(maxWidth = 280.dp)
            .padding(40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without braces, the if covers the Box and its chained also, so the 24dp gap appears only
        // with the icon; gaps are 24dp after the icon, 12dp after the title and 24dp after the
        // subtitle.
        if (config.placeholderIcon.visible)
            Box(
                Modifier
                    .size(100.dp)
                    .clip(CircleShape)
                    .background(config.placeholderIconBackground.colorOrPalette(), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(
                        R.drawable.ic_multiple_barcodes_empty
                    ),
                    contentDescription = null,
                    tint = config.placeholderIcon.color.colorOrPalette()
                )
            }.also {
                Spacer(Modifier.height(24.dp))
            }

        if (config.placeholderTitle.visible)
            // The title is limited to one ellipsized line with no explicit alignment, while the
            // subtitle below is centered and may wrap to five lines.
            Text(
                text = config.placeholderTitle.styledTextValue(),
                color = config.placeholderTitle.color.colorOrPalette(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalGalleroTheme.current.typography.title.withStyledText(config.placeholderTitle)
            ).also {
                Spacer(Modifier.height(12.dp))
            }
        if (config.placeholderSubtitle.visible)
            Text(
                text = config.placeholderSubtitle.styledTextValue(),
                color = config.placeholderSubtitle.color.colorOrPalette(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = LocalGalleroTheme.current.typography.subtitle.withStyledText(config.placeholderSubtitle)
            ).also {
                Spacer(Modifier.height(24.dp))
            }

        // "Start Scanning" button
        GalleroButton(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            config = config.startScanningButton,
            onClick = onStartScanningClick,
        )
        // Composed after the button, so any height it takes sits below the button and is part of
        // the vertically centered group.
        NavBarSpacer()
    }
}
