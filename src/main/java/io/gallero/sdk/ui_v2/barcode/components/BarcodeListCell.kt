/*
 * Renders one row of a scanned-barcode list in Jetpack Compose, plus a shimmering placeholder row
 * for the loading state. BarcodeListCell takes its visibility flags and colors from a SheetContent
 * configuration and its text, image and count from a BarcodeFormattedData. When manual counting is
 * on, it embeds BarcodeListItemCounter, which passes the item's uuid back through the plus, minus
 * and count callbacks so the caller can change the count. PlaceholderBarcodeListCell keeps the
 * same outer size rules, so a real row can replace a placeholder without the list jumping. The
 * private previews render these composables with sample settings.
 */
package io.gallero.sdk.ui_v2.barcode.components

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SheetContent
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.R
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.animation.ShimmerAnimation
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.paletteColor
import io.gallero.sdk.ui_v2.common.theme.withStyledText

/**
 * Builds the row as an optional image, then a weighted text column, then an optional multiplier.
 * The isManualCount argument, not any flag inside config, picks the tall or short layout, and it
 * also decides whether the counter appears. The row holds no state of its own: every count change
 * goes out through the callbacks, and the new count only shows after the caller supplies fresh
 * barcodeFormattedData.
 */
@Composable
internal fun BarcodeListCell(
    modifier: Modifier = Modifier,
    config: SheetContent,
    showMultiplier: Boolean,
    isManualCount: Boolean,
    manualCountChangeColor: GalleroColor,
    barcodeFormattedData: BarcodeFormattedData,
    onPlusClick: (String) -> Unit,
    onMinusClick: (String) -> Unit,
    onCountClick: (String) -> Unit,
) {
    // The minimum heights equal the image size plus the 16dp padding above and below. For example,
    // 82 + 2 × 16 = 114dp in manual mode and 42 + 2 × 16 = 74dp otherwise, so a row with short
    // text is never shorter than its image area.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = if (isManualCount) 114.dp else 74.dp),
        color = config.sheetColor.colorOrPalette(),
    ) {
        // The 16dp padding here is the same value the surface's minimum height allows for, so
        // changing one without the other breaks that sum.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            // Barcode image or placeholder
            if (config.barcodeItemImageVisible) {
                // Read into a local once, so the three-way choice below tests one value.
                val img = barcodeFormattedData.barcodeImage
                val context = LocalContext.current

                // There are three cases. A non-empty value other than the "BARCODE_IMAGE" marker
                // is handed to Coil as a load target, with the primary palette color shown while
                // it loads. The marker together with an in-memory bitmap draws that bitmap
                // directly. Anything else, including null, empty, or the marker without a bitmap,
                // draws a plain secondary-colored box of the same size.
                if (img.isNullOrEmpty().not() && img != "BARCODE_IMAGE") {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(img)
                            .placeholder(
                                ColorDrawable(paletteColor { it.sbColorPrimary }.toArgb())
                            )
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                if (isManualCount) 82.dp
                                else 42.dp,
                            )
                            .clip(
                                RoundedCornerShape(Constants.Ui.spacingSmall),
                            ),
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    // The null check on the bitmap lets the next call use it without an unwrap. If
                    // the marker arrives but the bitmap is null, the code falls through to the
                    // empty box rather than trying to load the marker string as an image.
                    if (img == "BARCODE_IMAGE" && barcodeFormattedData.barcodeImageBitmap != null) {
                        Image(
                            modifier = Modifier
                                .size(
                                    if (isManualCount) 82.dp
                                    else 42.dp,
                                )
                                .clip(
                                    RoundedCornerShape(Constants.Ui.spacingSmall),
                                ),
                            bitmap = barcodeFormattedData.barcodeImageBitmap.asImageBitmap(),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                        )
                    } else {
                        // Keeps the same size and corner shape as the image branches, so the text
                        // column starts at the same x position whether or not an image exists.
                        Box(
                            modifier = Modifier
                                .size(
                                    if (isManualCount) 82.dp
                                    else 42.dp,
                                )
                                .clip(
                                    RoundedCornerShape(Constants.Ui.spacingSmall),
                                )
                                .background(
                                    paletteColor { it.sbColorSecondary },
                                    RoundedCornerShape(Constants.Ui.spacingSmall),
                                ),
                        )
                    }
                }
                // The gap is added only while the image slot is shown, so a hidden image leaves no
                // leading space.
                Spacer(Modifier.width(16.dp))
            }

            // The weight gives the text column all width left over after the image and the
            // multiplier. That is why titles ellipsize instead of pushing the multiplier off the
            // row.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
            ) {
                // Barcode Title
                if (config.barcodeItemTitle.visible) {
                    Text(
                        text = barcodeFormattedData.title,
                        color = config.barcodeItemTitle.color.colorOrPalette(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalGalleroTheme.current.typography.title.withStyledText(
                            styledText = config.barcodeItemTitle,
                        ),
                    )
                    Spacer(Modifier.height(4.dp))
                }
                // Barcode Subtitle
                if (config.barcodeItemSubtitle.visible) {
                    Text(
                        text = barcodeFormattedData.subtitle,
                        color = config.barcodeItemSubtitle.color.colorOrPalette(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalGalleroTheme.current.typography.subtitle.withStyledText(
                            styledText = config.barcodeItemSubtitle,
                        ),
                    )
                }

                // Manual Count Component
                if (isManualCount) {
                    // In manual mode the counter sits under the subtitle. The outer 114dp minimum
                    // leaves room for it next to the 82dp image.
                    Spacer(Modifier.height(6.dp))
                    // The item's uuid is passed down so each callback reports which list item was
                    // tapped. maxCount is left at its default of Int.MAX_VALUE, which changes how
                    // the counter's minus button is enabled.
                    BarcodeListItemCounter(
                        manualCountChangeColor = manualCountChangeColor,
                        manualCountOutlineColor = config.manualCountOutlineColor,
                        count = barcodeFormattedData.count,
                        uuid = barcodeFormattedData.uuid,
                        onPlusClick = onPlusClick,
                        onMinusClick = onMinusClick,
                        onCountClick = onCountClick,
                    )
                }
            }

            // Count Multiplier
            if (showMultiplier) {
                // The box is as tall as the image slot, 82 or 42dp, and aligns to the bottom. This
                // puts the multiplier level with the bottom of the image instead of centering it
                // in the row.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 6.dp,
                        )
                        .height(
                            if (isManualCount) 82.dp
                            else 42.dp,
                        ),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // Shows the count with an "x" prefix, so a count of 99 reads "x99". It reuses
                    // the title's color and styling options, with the multiplier typography as the
                    // base style.
                    Text(
                        text = "x${barcodeFormattedData.count}",
                        color = config.barcodeItemTitle.color.colorOrPalette(),
                        maxLines = 1,
                        style = LocalGalleroTheme.current.typography.multiplier.withStyledText(
                            styledText = config.barcodeItemTitle,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Draws a bordered strip of three parts: minus, the current count, and plus, separated by 1dp
 * dividers. The count is read-only here. Each tap only calls the matching callback with uuid, so
 * limits must also be enforced wherever the count actually changes.
 */
@Composable
internal fun BarcodeListItemCounter(
    modifier: Modifier = Modifier,
    manualCountChangeColor: GalleroColor,
    manualCountOutlineColor: GalleroColor,
    count: Int,
    maxCount: Int = Int.MAX_VALUE,
    uuid: String,
    onPlusClick: (String) -> Unit,
    onMinusClick: (String) -> Unit,
    onCountClick: (String) -> Unit,
) {
    // Both colors are resolved once and shared by the border, the dividers, the icons and the
    // count text.
    val outlineColor = manualCountOutlineColor.colorOrPalette()
    val color = manualCountChangeColor.colorOrPalette()
    // The IntrinsicSize.Min height lets the fillMaxHeight dividers and the count box stretch to
    // the tallest child, the 40dp buttons, instead of stretching without bound.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .border(
                width = 1.dp,
                color = outlineColor,
                shape = RoundedCornerShape(Constants.Ui.spacingSmall),
            ),
    ) {
        // One size serves as both the button size and the count box's minimum, so the three parts
        // line up as equal squares when the number is short.
        val containerSize = 40.dp
        // The minus button's enabled state depends on whether a limit was given. With the default
        // Int.MAX_VALUE limit, minus is enabled only above 1, so count 1 disables it. With an
        // explicit limit, such as maxCount 5, minus stays enabled down to 1 and is disabled only
        // at 0.
        val plusMinMax =
            if (maxCount == Int.MAX_VALUE) count > 1
            else count > 0
        // remember keeps one lambda instance until the callback or the uuid changes, so the button
        // gets the same onClick across recompositions and still reports the item's current uuid.
        val minusClick = remember(onMinusClick, uuid) { { onMinusClick(uuid) } }
        // The alpha and enabled flags come from the same condition, so a disabled button also
        // looks faded at 30% opacity.
        IconButton(
            modifier = Modifier
                .size(containerSize)
                .alpha(if (plusMinMax) 1f else 0.3f),
            onClick = minusClick,
            enabled = plusMinMax,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_minus),
                contentDescription = null,
                tint = color,
            )
        }

        // A full-height 1dp line in the outline color, which relies on the row's intrinsic height.
        Divider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight(),
            color = outlineColor,
        )

        // Cached the same way as the minus handler. Tapping the number hands uuid to onCountClick,
        // leaving the caller to decide what a tap on the count does.
        val countClick = remember(onCountClick, uuid) { { onCountClick(uuid) } }
        // Because it has only a minimum size, a wide count such as 12345 widens this box instead
        // of being cut off, while short counts stay 40dp square.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .defaultMinSize(containerSize, containerSize)
                .clickable(
                    onClick = countClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = count.toString(),
                color = color,
                maxLines = 1,
                style = LocalGalleroTheme.current.typography.count,
                textAlign = TextAlign.Center,
            )
        }

        Divider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight(),
            color = outlineColor,
        )

        // The plus button is disabled once count reaches maxCount, for example at 5 of 5. With the
        // default Int.MAX_VALUE limit, it is disabled only if count equals Int.MAX_VALUE.
        val plusEnabled = count < maxCount
        // Cached per callback and uuid, the same as the minus and count handlers.
        val plusClick = remember(onPlusClick, uuid) { { onPlusClick(uuid) } }
        IconButton(
            modifier = Modifier
                .size(containerSize)
                .alpha(if (plusEnabled) 1f else 0.3f),
            onClick = plusClick,
            enabled = plusEnabled,
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                tint = color,
            )
        }
    }
}

@Composable
internal fun PlaceholderBarcodeListCell(
    modifier: Modifier = Modifier,
    config: SheetContent,
    isManualCount: Boolean,
) {
    // Uses the same minimum heights and padding as BarcodeListCell, so swapping a placeholder for
    // a loaded row does not change the list layout.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = if (isManualCount) 114.dp else 74.dp),
        color = config.sheetColor.colorOrPalette(),
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Computed once and shared by the image shimmer and the content shimmer, so both match
            // the real row's image size.
            val imageSize = if (isManualCount) 82.dp else 42.dp
            // Barcode image or placeholder
            if (config.barcodeItemImageVisible) {
                // Shows a shimmering box in place of the image only when the configuration shows
                // images, mirroring the real row's image slot and its trailing 16dp gap.
                ShimmerAnimation(paletteColor { it.sbColorPrimary }) {
                        PlaceholderBarcodeListCellDrawPlaceholderBox(imageSize).drawPlaceholderBox(it)
                    }
                Spacer(Modifier.width(16.dp))
            }

            // The text area gets its own shimmer. Its height matches the image size, and it
            // receives the whole configuration along with whether a counter button is expected.
            ShimmerAnimation(paletteColor { it.sbColorPrimary }) {
                    PlaceholderBarcodeListCellContent(
                        endPadding = if (isManualCount) {
                            0.dp
                        } else {
                            40.dp
                        },
                        height = imageSize,
                        content = config,
                        hasButton = isManualCount,
                    ).drawPlaceholderContent(it)
                }
        }
    }
}

/**
 * Shows the counter with an explicit limit of 5 at counts 3, 1, 0 and 5. At 1 both buttons are
 * enabled. At 0 minus is disabled, and at 5 plus is disabled.
 */
@Composable
@Preview(showBackground = true, name = "Cell counter")
private fun barcodeListCellCounterPreview() {
    Column(
        Modifier.padding(16.dp),
    ) {
        BarcodeListItemCounter(
            modifier = Modifier.wrapContentSize(),
            manualCountOutlineColor = GalleroColor("#DDDDDD"),
            manualCountChangeColor = GalleroColor(Color.Red),
            count = 3,
            maxCount = 5,
            uuid = "uuid-1234",
            onPlusClick = {},
            onMinusClick = {},
            onCountClick = {},
        )
        Spacer(Modifier.height(16.dp))

        BarcodeListItemCounter(
            modifier = Modifier.wrapContentSize(),
            manualCountOutlineColor = GalleroColor("#DDDDDD"),
            manualCountChangeColor = GalleroColor(Color.Red),
            count = 1,
            maxCount = 5,
            uuid = "uuid-1234",
            onPlusClick = {},
            onMinusClick = {},
            onCountClick = {},
        )
        Spacer(Modifier.height(16.dp))

        BarcodeListItemCounter(
            modifier = Modifier.wrapContentSize(),
            manualCountOutlineColor = GalleroColor("#DDDDDD"),
            manualCountChangeColor = GalleroColor(Color.Red),
            count = 0,
            maxCount = 5,
            uuid = "uuid-1234",
            onPlusClick = {},
            onMinusClick = {},
            onCountClick = {},
        )
        Spacer(Modifier.height(16.dp))

        BarcodeListItemCounter(
            modifier = Modifier.wrapContentSize(),
            manualCountOutlineColor = GalleroColor("#DDDDDD"),
            manualCountChangeColor = GalleroColor(Color.Red),
            count = 5,
            maxCount = 5,
            uuid = "uuid-1234",
            onPlusClick = {},
            onMinusClick = {},
            onCountClick = {},
        )
    }
}

/**
 * Shows the counter without a limit, so the Int.MAX_VALUE rule applies. At count 1 minus is
 * disabled, while at 3 and 5 both buttons stay enabled.
 */
@Composable
@Preview(showBackground = true, name = "Cell counter")
private fun barcodeListCellCounterUnrequestedPreview() {
    Column(
        Modifier.padding(16.dp),
    ) {
        BarcodeListItemCounter(
            modifier = Modifier.wrapContentSize(),
            manualCountOutlineColor = GalleroColor("#DDDDDD"),
            manualCountChangeColor = GalleroColor(Color.Red),
            count = 3,
            uuid = "uuid-1234",
            onPlusClick = {},
            onMinusClick = {},
            onCountClick = {},
        )
        Spacer(Modifier.height(16.dp))

        BarcodeListItemCounter(
            modifier = Modifier.wrapContentSize(),
            manualCountOutlineColor = GalleroColor("#DDDDDD"),
            manualCountChangeColor = GalleroColor(Color.Red),
            count = 1,
            uuid = "uuid-1234",
            onPlusClick = {},
            onMinusClick = {},
            onCountClick = {},
        )
        Spacer(Modifier.height(16.dp))

        BarcodeListItemCounter(
            modifier = Modifier.wrapContentSize(),
            manualCountOutlineColor = GalleroColor("#DDDDDD"),
            manualCountChangeColor = GalleroColor(Color.Red),
            count = 5,
            uuid = "uuid-1234",
            onPlusClick = {},
            onMinusClick = {},
            onCountClick = {},
        )
    }
}

/**
 * Previews the tall manual-count layout, with the multiplier shown next to the counter.
 */
@Composable
@Preview(widthDp = 360, heightDp = 114, showBackground = true, name = "Cell - manual")
private fun barcodeListCellManualPreview() {
    // remember keeps the same configuration object across preview recompositions. The use case is
    // assigned just before the cast below, so that cast matches this object.
    val config = remember {
        val cfg = BarcodeScannerConfiguration()
        val useCase = MultipleScanningMode()
        useCase.sheetContent.manualCountChangeEnabled = true
        cfg.useCase = useCase
        cfg
    }
    // isManualCount is passed directly, and that argument alone chooses the tall layout and the
    // counter.
    BarcodeListCell(
        config = (config.useCase as MultipleScanningMode).sheetContent,
        showMultiplier = true,
        manualCountChangeColor = GalleroColor(Color.Red),
        isManualCount = true,
        barcodeFormattedData =
            BarcodeFormattedData(
                uuid = "",
                title = "http://www.dpp.cz v=11&q=tBNQnv=dfsd5436fc...",
                subtitle = "QRCode",
                count = 1,
            ),
        onPlusClick = {},
        onMinusClick = {},
        onCountClick = {},
    )
}

/**
 * Previews the short layout with no counter and no multiplier, even though the count is 99.
 */
@Composable
@Preview(widthDp = 360, heightDp = 74, showBackground = true, name = "Cell - not manual")
private fun barcodeListCellNotManualPreview() {
    val config = remember {
        val cfg = BarcodeScannerConfiguration()
        val useCase = MultipleScanningMode()
        useCase.sheetContent.manualCountChangeEnabled = false
        cfg.useCase = useCase
        cfg
    }
    BarcodeListCell(
        config = (config.useCase as MultipleScanningMode).sheetContent,
        showMultiplier = false,
        manualCountChangeColor = GalleroColor(Color.Red),
        isManualCount = false,
        barcodeFormattedData =
            BarcodeFormattedData(
                uuid = "",
                title = "http://www.dpp.cz v=11&q=tBNQnv=dfsd5436fc...",
                subtitle = "QRCode",
                count = 99,
            ),
        onPlusClick = {},
        onMinusClick = {},
        onCountClick = {},
    )
}

@Composable
@Preview(
    widthDp = 360,
    heightDp = 114,
    showBackground = true,
    name = "Cell - placeholder manual",
)
/**
 * Previews the tall placeholder. The config flag is false, but isManualCount is passed as true,
 * and that argument is what picks the 82dp image size and the 0dp end padding.
 */
private fun barcodePlaceholderListCellManualPreview() {
    val config = remember {
        val cfg = BarcodeScannerConfiguration()
        val useCase = MultipleScanningMode()
        useCase.sheetContent.manualCountChangeEnabled = false
        useCase.sheetContent.barcodeItemTitle.visible = false
        cfg.useCase = useCase
        cfg
    }
    // The title is hidden in this configuration, and that configuration is handed as-is to the
    // placeholder content.
    PlaceholderBarcodeListCell(
        config = (config.useCase as MultipleScanningMode).sheetContent,
        isManualCount = true,
    )
}

@Composable
@Preview(
    widthDp = 360,
    heightDp = 74,
    showBackground = true,
    name = "Cell - placeholder not manual",
)
/**
 * Previews the short placeholder, with the 42dp image shimmer and 40dp end padding.
 */
private fun barcodePlaceholderListCellNotManualPreview() {
    val config = remember {
        val cfg = BarcodeScannerConfiguration()
        val useCase = MultipleScanningMode()
        useCase.sheetContent.manualCountChangeEnabled = false
        cfg.useCase = useCase
        cfg
    }
    PlaceholderBarcodeListCell(
        config = (config.useCase as MultipleScanningMode).sheetContent,
        isManualCount = false,
    )
}
