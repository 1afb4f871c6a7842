/*
 * Renders the Compose views drawn over tracked barcodes in an AR overlay: circular badges that
 * show a count or a state icon, an info card with image, title and subtitle, and a shimmering
 * skeleton of that card. Each badge takes a Path, reads its bounds during its layout step and
 * shifts itself onto the barcode outline, then passes taps to a callback. The card and its
 * placeholder both pick selected or deselected styles from one BarcodeItemConfiguration and follow
 * the same image-size and spacing rules, so the placeholder mirrors the card's layout. Colors
 * resolve through colorOrPalette and paletteColor against the Gallero theme, and the preview
 * functions render sample configurations.
 */
package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.toArgb
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.ui_v2.barcode.common.R
import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItemConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItemInfoPosition
import io.gallero.sdk.ui_v2.barcode.configuration.FindAndPickScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SingleScanningMode
import io.gallero.sdk.ui_v2.common.BadgeStyle
import io.gallero.sdk.ui_v2.common.animation.ShimmerAnimation
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.paletteColor
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import kotlin.math.roundToInt

/**
 * Image edge length used when both text lines, or neither, are visible; imageSizeSmall is used
 * when exactly one line is shown.
 */
private val imageSizeBig = 42.dp
private val imageSizeSmall = 24.dp
/**
 * Also subtracted from the card's width budget, so the text column leaves room for the trailing
 * arrow.
 */
private val chevronSize = 24.dp
/**
 * Inner padding on every side of the card; it is counted twice in the text column's width budget.
 */
private val itemPadding = 8.dp
/**
 * Gap reserved in the card's width budget; the placeholder uses it between its image block and its
 * text bars.
 */
private val spacer = 8.dp

/**
 * Draws a 40 dp circular badge that reads "x" followed by the item's count, is positioned from the
 * barcode outline, and calls onBarcodeItemClicked with barcodeItem on tap. The fill and border
 * come from badge, while the text color comes from counterBadge.
 */
@Composable
fun ArOverlayCounterBadge(
    badge: BadgeStyle,
    path: Path,
    overlayPosition: BarcodeItemInfoPosition,
    onBarcodeItemClicked: (BarcodeItem) -> Unit,
    barcodeItem: BarcodeItem,
    data: BarcodeFormattedData,
    counterBadge: BadgeStyle,
) {
    // A border is built only for a positive stroke width with a non-transparent color; with
    // strokeWidth 0 or a transparent stroke the Surface gets null and draws no border.
    val backgroundBorder = if (badge.background.strokeWidth > 0 && !badge.background.strokeColor.isTransparent()) {
        BorderStroke(badge.background.strokeWidth.toFloat().dp, badge.background.strokeColor.colorOrPalette())
    } else null
    Surface(
        modifier = Modifier
            .size(40.dp)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The bounds are read in pixels during every layout pass, so the badge's offset
                // comes from the path rather than from where the parent places it.
                val rect = path.getBounds()
                val centerPoint = Offset(rect.center.x, rect.center.y)
                // placeable.width / 2 is integer division, so an odd width of 81 px subtracts 40.
                val centerX = centerPoint.x - placeable.width / 2
                var centerY = centerPoint.y
                // Worked example with an 80 px square badge, a bounds center of (100, 200) and 8
                // dp equal to 16 px: centerX = 60; stacked gives centerY = 200 - 80 - 16 = 104, so
                // the badge's bottom edge sits 16 px above the center; any other position gives
                // 160, which centers it vertically.
                if (overlayPosition == BarcodeItemInfoPosition.STACKED) {
                    // Stacked badges sit above the barcode center.
                    centerY -= placeable.height
                    centerY -= 8.dp.toPx()
                } else {
                    centerY -= placeable.height / 2
                }
                // Reporting the badge's own size to the parent while placing it at the computed
                // offset means the parent reserves only 40 dp, and the badge is drawn at the
                // barcode.
                layout(placeable.width, placeable.height) {
                    placeable.place(centerX.roundToInt(), centerY.roundToInt())
                }
            }
            .clickable { onBarcodeItemClicked(barcodeItem) },
        shape = CircleShape,
        color = badge.background.fillColor.colorOrPalette(),
        border = backgroundBorder
    ) {
        Box(contentAlignment = Alignment.Center) {
            // A count of 3 becomes "x3". A single line keeps the text inside the circle.
            Text(
                text = "x" + data.count,
                maxLines = 1,
                modifier = Modifier.align(Alignment.Center),
                color = counterBadge.foregroundColor.colorOrPalette()
            )
        }
    }
}

/**
 * Draws the info card for one barcode: an optional image, a column with title and subtitle, and a
 * trailing arrow, all inside a rounded background capped at 232 dp wide. The selected flag chooses
 * which of each paired style in config applies, and the text and image come from
 * barcodeFormattedData.
 */
@Composable
fun ArTrackingBarcodeView(
    modifier: Modifier = Modifier,
    config: BarcodeItemConfiguration,
    barcodeFormattedData: BarcodeFormattedData,
    selected: Boolean
) {

    val subtitleStyle = if (selected) config.subtitleSelected else config.subtitleDeselected
    val titleStyle = if (selected) config.titleSelected else config.titleDeselected
    // Exactly one visible text line gives the small 24 dp image to match a single row. For
    // example, title shown and subtitle hidden gives true xor false, which is true, so the image
    // is 24 dp; both shown or both hidden give 42 dp.
    val imageSize = remember(subtitleStyle.visible, titleStyle.visible) {
        if (subtitleStyle.visible xor titleStyle.visible) imageSizeSmall else imageSizeBig
    }
    val backgroundStyle = if (selected) config.backgroundSelected else config.backgroundDeselected
    val backgroundColor = backgroundStyle.fillColor.colorOrPalette()
    val backgroundBorderColor = backgroundStyle.strokeColor.colorOrPalette()
    val backgroundBorderSize = backgroundStyle.strokeWidth.toFloat()
    val backgroundShape = RoundedCornerShape(backgroundStyle.cornerRadius.toFloat().dp)

    // The inner radius is 2 dp less than the card's radius and never negative: a radius of 12
    // gives 10 dp and a radius of 1 gives 0 dp. The image clip follows the card corner inside the
    // padding.
    val innerCornerSize = remember(backgroundStyle.cornerRadius) {
        val shapeRadius = backgroundStyle.cornerRadius
        RoundedCornerShape(
            (shapeRadius.minus(2.0).coerceAtLeast(0.0).toFloat().dp)
        )
    }

    // Modifier order matters here. The shadow sits outside, background and border paint the full
    // capped bounds, clip keeps children inside the rounded shape, and padding comes last so the
    // content is inset 8 dp inside the border.
    Row(
        modifier.then(
            if (backgroundColor.alpha == 1f) {
                // The shadow is added only when the fill is fully opaque; any alpha below 1 skips
                // it, so no shadow shows through a translucent card.
                Modifier.shadow(elevation = 8.dp, shape = backgroundShape, clip = false)
            } else Modifier
        ).sizeIn(maxWidth = 232.dp).wrapContentWidth()
            .background(backgroundColor, backgroundShape)
            .border(backgroundBorderSize.dp, backgroundBorderColor, backgroundShape)
            .clip(backgroundShape)
            .padding(itemPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {


        // When imageVisible is false the whole image slot is skipped, and the text column starts
        // right at the card padding.
        if (config.imageVisible) {
            Row {
                if (config.imageVisible) {
                    // There are three cases. A non-empty barcodeImage other than the
                    // "BARCODE_IMAGE" marker is loaded by Coil over an outline-colored
                    // placeholder. The marker with a bitmap draws that bitmap. Anything else
                    // (null, empty, or the marker without a bitmap) draws an outline-colored box
                    // of the same size, so the card keeps its width.
                    if (!barcodeFormattedData.barcodeImage.isNullOrEmpty() &&
                        barcodeFormattedData.barcodeImage != "BARCODE_IMAGE"
                    ) {
                        // Try loading image from URL.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(barcodeFormattedData.barcodeImage)
                                .placeholder(
                                    ColorDrawable(
                                        paletteColor { it.sbColorOutline }.toArgb()
                                    )
                                )
                                .build(),
                            contentScale = ContentScale.Fit,
                            modifier = Modifier
                                .size(imageSize)
                                .clip(innerCornerSize),
                            contentDescription = null,
                        )
                    } else if (barcodeFormattedData.barcodeImage == "BARCODE_IMAGE" &&
                        barcodeFormattedData.barcodeImageBitmap != null
                    ) {
                        // Show local image instead.
                        Image(
                            bitmap = barcodeFormattedData.barcodeImageBitmap!!.asImageBitmap(),
                            contentScale = ContentScale.Fit,
                            modifier = Modifier
                                .size(imageSize)
                                .clip(innerCornerSize),
                            contentDescription = null,
                        )
                    } else {
                        // Show fallback.
                        Box(
                            modifier = Modifier
                                .size(imageSize)
                                .clip(innerCornerSize)
                                .background(
                                    color = paletteColor { it.sbColorOutline },
                                    shape = innerCornerSize
                                )
                        )
                    }
                    // The 8 dp gap appears only when some text follows; in the image-only case the
                    // image sits alone.
                    if (subtitleStyle.visible || titleStyle.visible) {
                        Spacer(
                            Modifier.width(8.dp)
                        )
                    }
                }
            }

        }

        // Width left for the text after padding, image, arrow and gap. With a 42 dp image: 232 -
        // 16 - 42 - 24 - 8 = 142 dp. With a 24 dp image: 160 dp.
        val columnMaxWidth = (232.dp - itemPadding.times(2) - imageSize).minus(
            chevronSize
        ).minus(spacer)
        Column(
            modifier = Modifier.sizeIn(maxWidth = columnMaxWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped to one line with an ellipsis, so a long value cannot push the
            // arrow out of the width budget.
            if (titleStyle.visible) {
                Text(
                    text = barcodeFormattedData.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = titleStyle.color.colorOrPalette(),
                    style = LocalGalleroTheme.current.typography.title
                        .withStyledText(titleStyle)
                )
            }
            if (subtitleStyle.visible) {
                // The 4 dp gap is added only when a title sits above the subtitle.
                if (titleStyle.visible) {
                    Spacer(
                        Modifier.height(4.dp)
                    )
                }
                Text(
                    text = barcodeFormattedData.subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = subtitleStyle.color.colorOrPalette(),
                    style = LocalGalleroTheme.current.typography.subtitle
                        .withStyledText(subtitleStyle)
                )
            }
        }
        // The arrow is omitted when no text is shown. Its tint always comes from the active title
        // style, even when only the subtitle is visible.
        if (titleStyle.visible || subtitleStyle.visible) {
            Icon(
                Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(chevronSize),
                tint = titleStyle.color.colorOrPalette()
            )
        }
    }

}

/**
 * Draws a shimmering skeleton of ArTrackingBarcodeView and takes no barcode data. It uses the same
 * background, border, opacity-based shadow and image/text/arrow arrangement. Each content block is
 * a PlaceholderObject filled with the single brush that ShimmerAnimation provides, so all blocks
 * shimmer together.
 */
@Composable
fun ArTrackingBarcodeViewPlaceholder(
    modifier: Modifier = Modifier,
    config: BarcodeItemConfiguration,
    selected: Boolean
) {

    val subtitleStyle = if (selected) config.subtitleSelected else config.subtitleDeselected
    val titleStyle = if (selected) config.titleSelected else config.titleDeselected
    // Same rule as the card: exactly one visible text line gives 24 dp, otherwise 42 dp.
    val imageSize = remember(subtitleStyle.visible, titleStyle.visible) {
        if (subtitleStyle.visible xor titleStyle.visible) imageSizeSmall else imageSizeBig
    }
    // The title bar is 22 dp tall when the config's selected subtitle style is visible, and 24 dp
    // otherwise. remember has no keys here, so the value is computed once for this call site and
    // kept across recompositions.
    val subtitleHeight = remember { if (config.subtitleSelected.visible) 22.dp else 24.dp }

    val backgroundStyle = if (selected) config.backgroundSelected else config.backgroundDeselected
    val backgroundColor = backgroundStyle.fillColor.colorOrPalette()
    val shape = remember(backgroundStyle.cornerRadius) { RoundedCornerShape(backgroundStyle.cornerRadius.toFloat().dp) }
    val backgroundBorderColor = backgroundStyle.strokeColor.colorOrPalette()
    val backgroundBorderSize = backgroundStyle.strokeWidth.dp

    // A Dp value 2 dp below the card radius and floored at zero: a radius of 12 gives 10 dp. It
    // rounds every placeholder block.
    val cornerSizePx = (backgroundStyle.cornerRadius - 2)
        .coerceAtLeast(0.toDouble())
        .toFloat()
        .dp
    // Every placeholder shape is painted with the one brush supplied by ShimmerAnimation.
    ShimmerAnimation(paletteColor { it.sbColorOutline }) { brush ->

        Row(
            modifier.then(
                if (backgroundColor.alpha == 1f) {
                    // Same rule as the card: the shadow is drawn only for a fully opaque fill.
                    Modifier.shadow(elevation = 8.dp, shape = shape, clip = false)
                } else Modifier
            )
                .background(backgroundColor, shape)
                .border(backgroundBorderSize, backgroundBorderColor, shape)
                .clip(shape)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            if (config.imageVisible) {
                Row {

                    // Fills the image slot at the same imageSize the card would use, so the rows
                    // line up.
                    PlaceholderObject(
                        modifier = Modifier
                            .size(imageSize),
                        brush = brush,
                        cornerRadius = cornerSizePx
                    )

                    // The gap uses the shared spacer constant and only appears when a text bar
                    // follows.
                    if (subtitleStyle.visible || titleStyle.visible) {
                        Spacer(
                            Modifier
                                .width(spacer)
                        )
                    }

                }
            }

            // Unlike the card, this column has no width cap; its fixed bar widths bound it
            // instead.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (titleStyle.visible) {
                    // The title bar is 160 dp wide and subtitleHeight tall.
                    PlaceholderObject(
                        modifier = Modifier
                            .height(subtitleHeight)
                            .width(160.dp), brush = brush, cornerRadius = cornerSizePx
                    )
                }
                if (subtitleStyle.visible) {
                    if (titleStyle.visible) {
                        Spacer(
                            Modifier.height(4.dp)
                        )
                    }
                    // The subtitle bar is a shorter 60 by 16 dp block under the title bar.
                    PlaceholderObject(
                        modifier = Modifier
                            .height(16.dp)
                            .width(60.dp), brush = brush, cornerRadius = cornerSizePx
                    )
                }
            }
            // The arrow is a real icon, not shimmer, with the same visibility and tint rules as
            // the card.
            if (titleStyle.visible || subtitleStyle.visible) {
                Icon(
                    Icons.Default.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(chevronSize),
                    tint = titleStyle.color.colorOrPalette()
                )
            }
        }
    }
}

/**
 * Preview of the card with default SingleScanningMode styles, full text and an image URL,
 * deselected.
 */
@Composable
@Preview
private fun ArTrackingBarcodeViewPreviewFull() {
    ArTrackingBarcodeView(
        modifier = Modifier,
        config = SingleScanningMode().arOverlay.barcodeItemConfiguration,
        barcodeFormattedData = BarcodeFormattedData(
            uuid = "uid",
            title = "Title",
            subtitle = "Subtitle",
            barcodeImage = "https://images.example/uploads/item-mockup.jpg"
        ),
        selected = false,
    )
}

/**
 * Same data as the previous preview, rendered with the selected styles.
 */
@Composable
@Preview
private fun ArTrackingBarcodeViewPreviewFullSelected() {
    ArTrackingBarcodeView(
        modifier = Modifier,
        config = SingleScanningMode().arOverlay.barcodeItemConfiguration,
        barcodeFormattedData = BarcodeFormattedData(
            uuid = "uid",
            title = "Title",
            subtitle = "Subtitle",
            barcodeImage = "https://images.example/uploads/item-mockup.jpg"
        ),
        selected = true,
    )
}

/**
 * Preview with imageVisible turned off, so the text column starts at the card padding.
 */
@Composable
@Preview
private fun ArTrackingBarcodeViewPreviewNoImage() {
    val config = SingleScanningMode().arOverlay.barcodeItemConfiguration
    config.imageVisible = false
    ArTrackingBarcodeView(
        modifier = Modifier,
        config = config,
        barcodeFormattedData = BarcodeFormattedData(
            uuid = "uid",
            title = "Title",
            subtitle = "Subtitle",
            barcodeImage = "https://images.example/uploads/item-mockup.jpg"
        ),
        selected = false,
    )
}

/**
 * Preview that hides the selected subtitle style while rendering the deselected state.
 */
@Composable
@Preview
private fun ArTrackingBarcodeViewPreviewNoSubtitle() {
    val config = SingleScanningMode().arOverlay.barcodeItemConfiguration
    config.subtitleSelected.visible = false
    ArTrackingBarcodeView(
        modifier = Modifier,
        config = config,
        barcodeFormattedData = BarcodeFormattedData(
            uuid = "uid",
            title = "Title",
            subtitle = "Subtitle",
            barcodeImage = "https://images.example/uploads/item-mockup.jpg"
        ),
        selected = false,
    )
}

/**
 * Preview with only the image shown. With all text hidden, the xor gives false, so the image is 42
 * dp, and the gap, text and arrow are all dropped.
 */
@Composable
@Preview
private fun ArTrackingBarcodeViewPreviewImageNoText() {
    val config = SingleScanningMode().arOverlay.barcodeItemConfiguration
    config.imageVisible = true
    // A corner radius of 0 makes the inner image radius 0 dp too, because 0 - 2 is floored at
    // zero.
    config.backgroundDeselected.cornerRadius = 0.toDouble()
    config.titleDeselected.visible = false
    config.subtitleDeselected.visible = false
    config.titleSelected.visible = false
    config.subtitleSelected.visible = false
    ArTrackingBarcodeView(
        modifier = Modifier,
        config = config,
        barcodeFormattedData = BarcodeFormattedData(
            uuid = "uid",
            title = "Title",
            subtitle = "Subtitle",
            barcodeImage = "https://images.example/uploads/item-mockup.jpg"
        ),
        selected = false,
    )
}

/**
 * Placeholder preview with default styles, deselected.
 */
@Composable
@Preview
private fun ArTrackingBarcodeViewPlaceholderPreviewFull() {
    ArTrackingBarcodeViewPlaceholder(
        modifier = Modifier,
        config = SingleScanningMode().arOverlay.barcodeItemConfiguration,
        selected = false,
    )
}

/**
 * Placeholder preview with the selected styles.
 */
@Composable
@Preview
private fun ArTrackingBarcodeViewPlaceholderPreviewFullSelected() {
    ArTrackingBarcodeViewPlaceholder(
        modifier = Modifier,
        config = SingleScanningMode().arOverlay.barcodeItemConfiguration,
        selected = true,
    )
}

/**
 * Placeholder preview without the image block.
 */
@Composable
@Preview
private fun ArTrackingBarcodeViewPlaceholderPreviewNoImage() {
    val config = SingleScanningMode().arOverlay.barcodeItemConfiguration
    config.imageVisible = false
    ArTrackingBarcodeViewPlaceholder(
        modifier = Modifier,
        config = config,
        selected = false,
    )
}

/**
 * Placeholder preview with the selected subtitle style hidden, rendered deselected.
 */
@Composable
@Preview
private fun ArTrackingBarcodeViewPlaceholderPreviewNoSubtitle() {
    val config = SingleScanningMode().arOverlay.barcodeItemConfiguration
    config.subtitleSelected.visible = false
    ArTrackingBarcodeViewPlaceholder(
        modifier = Modifier,
        config = config,
        selected = false,
    )
}

/**
 * Placeholder preview with no text. Only the image block remains, at 42 dp.
 */
@Composable
@Preview
private fun ArTrackingBarcodeViewPlaceholderImageNoText() {
    val config = SingleScanningMode().arOverlay.barcodeItemConfiguration
    config.imageVisible = true
    config.titleDeselected.visible = false
    config.subtitleDeselected.visible = false
    config.titleSelected.visible = false
    config.subtitleSelected.visible = false
    ArTrackingBarcodeViewPlaceholder(
        modifier = Modifier,
        config = config,
        selected = false,
    )
}

/**
 * Draws a circular progress badge reading "current/total", centered on the path bounds, with a
 * ripple and onClick on tap. Unlike ArOverlayCounterBadge, a border is built whenever the stroke
 * width is positive, whatever the stroke color.
 */
@Composable
fun FindAndPickArOverlayCounterBadge(
    badge: BadgeStyle,
    path: Path,
    currentCount: Int,
    totalCount: Int,
    onClick: () -> Unit = {}
) {
    val backgroundBorder = if (badge.background.strokeWidth > 0) {
        BorderStroke(badge.background.strokeWidth.toFloat().dp, badge.background.strokeColor.colorOrPalette())
    } else null

    // The minimum size grows with the stroke: a 2-unit stroke gives a badge at least 50 dp on each
    // side. wrapContentSize lets wider text such as "12/100" make the badge larger.
    val min = 48.dp + badge.background.strokeWidth.toFloat().dp
    // The interaction source is remembered so the ripple state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    Surface(
        modifier = Modifier
            .wrapContentSize()
            .sizeIn(min, min)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                val rect = path.getBounds()
                // Centered on both axes: a 110 px square badge with a bounds center of (300, 400)
                // is placed at (245, 345).
                val xPos = (rect.center.x - placeable.width / 2)
                val yPos = (rect.center.y - placeable.height / 2)
                layout(placeable.width, placeable.height) {
                    placeable.place(xPos.roundToInt(), yPos.roundToInt())
                }
            }
            .clickable(
                interactionSource = interactionSource,
                enabled = true,
                indication = ripple(),
                onClick = onClick
            ),
        shape = CircleShape,
        color = badge.background.fillColor.colorOrPalette(),
        border = backgroundBorder
    ) {
        // The 2 dp padding keeps the text off the border when the badge widens.
        Box(
            modifier = Modifier.padding(2.dp),
            contentAlignment = Alignment.Center
        ) {
            // currentCount 5 and totalCount 10 give "5/10". A single line keeps the badge round or
            // wide rather than tall.
            Text(
                text = "$currentCount/$totalCount",
                modifier = Modifier.align(Alignment.Center),
                color = badge.foregroundColor.colorOrPalette(),
                maxLines = 1,
                style = LocalGalleroTheme.current.typography.title
            )
        }
    }
}

/**
 * Preview of a rejected badge with a close icon, a completed badge with a retry icon, and a
 * partially scanned counter at 5/10. All three are given the same path, so each is shifted by the
 * same offset from its own slot in the Column.
 */
@Composable
@Preview(heightDp = 300, widthDp = 200)
private fun FindAndPickArOverlayCounterBadgePreview() {
    val stylesSingle = FindAndPickScanningMode().arOverlay
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val path = Path().apply {
            moveTo(200f, 0f)
            moveTo(200f, 200f + 20.dp.value)
            moveTo(200f, 0f)
        }

        FindAndPickArOverlayStateBadge(
            badge = stylesSingle.badge.rejected,
            path = path,
            icon = painterResource(
                R.drawable.baseline_close_24
            ),
        )
        FindAndPickArOverlayStateBadge(
            badge = stylesSingle.badge.completed,
            path = path,
            icon = painterResource(
                R.drawable.ic_retry
            ),
        )
        FindAndPickArOverlayCounterBadge(
            badge = stylesSingle.badge.partiallyScanned,
            path = path,
            currentCount = 5,
            totalCount = 10
        )
    }
}

/**
 * Draws a fixed 48 dp circular badge with a centered icon, placed on the path's bounds center with
 * a ripple and onClick on tap. Unlike the counter badge, its size does not grow with the stroke
 * width.
 */
@Composable
fun FindAndPickArOverlayStateBadge(
    badge: BadgeStyle,
    path: Path,
    icon: Painter,
    onClick: () -> Unit = {}
) {
    val backgroundBorder = if (badge.background.strokeWidth > 0) {
        BorderStroke(badge.background.strokeWidth.toFloat().dp, badge.background.strokeColor.colorOrPalette())
    } else null
    val interactionSource = remember { MutableInteractionSource() }

    Surface(
        modifier = Modifier
            .size(48.dp)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Same centering as the counter badge: half the measured size is subtracted from
                // the bounds center on each axis.
                val rect = path.getBounds()
                val x = rect.center.x - placeable.width / 2
                val y = rect.center.y - placeable.height / 2
                layout(placeable.width, placeable.height) {
                    placeable.place(x.roundToInt(), y.roundToInt())
                }
            }
            .clickable(
                interactionSource = interactionSource,
                enabled = true,
                indication = ripple(),
                onClick = onClick
            ),
        shape = CircleShape,
        color = badge.background.fillColor.colorOrPalette(),
        border = backgroundBorder
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                painter = icon,
                contentDescription = ""
            )
        }
    }
}

/**
 * A rounded box filled with the shimmer brush. Clip and background use the same radius so the
 * brush stays inside the corners. The 4 dp default applies only when a caller passes no radius;
 * every call in this file passes one.
 */
@Composable
private fun PlaceholderObject(modifier: Modifier = Modifier, brush: Brush, cornerRadius: Dp = 4.dp) {
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(brush = brush, shape = RoundedCornerShape(cornerRadius))
    )
}
