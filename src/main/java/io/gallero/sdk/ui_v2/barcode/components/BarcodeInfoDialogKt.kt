/*
 * Renders the rounded card shown for a scanned barcode in three states: its details above cancel
 * and submit buttons, an error above discard and retry buttons, and a loading placeholder with a
 * shimmer and a spinner. Each public entry point passes its configuration and two composable slots
 * into one shared skeleton. The skeleton hands each slot a ready-made modifier and decides whether
 * the divider and bottom button zone appear. Text visibility, colours and styles come from the
 * configuration objects, and the click lambdas go to the buttons unchanged. The preview functions
 * build default configurations and sample data to render each variant.
 */
package io.gallero.sdk.ui_v2.barcode.components

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import io.gallero.sdk.ui_v2.barcode.common.R
import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeInfoMapping
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItemErrorState
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.SingleScanningMode
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.animation.ShimmerAnimation
import io.gallero.sdk.ui_v2.common.components.GalleroButton
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.paletteColor
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.styledTextValue

/**
 * Line caps after which text ends in an ellipsis; the title cap is also reused for the error title
 * and the loading message.
 */
private const val dialogSubtitleMaxLines = 5
private const val dialogTitleMaxLines = 2
/**
 * Padding the skeleton applies to both the top and bottom zones, so it eats into the fixed bottom
 * zone height: 72 − 2 × 16 leaves 40 dp of height for the bottom content.
 */
private val dialogPadding = 16.dp
private val imageSize = 70.dp
private val imageMargin = 16.dp
/**
 * Fixed height of the button or progress row below the divider, padding included.
 */
private val bottomZoneHeight = 72.dp
private val bottomZoneDividerHeight = 1.dp
/**
 * Heights of the shimmer bars in ProgressTop: two header-height bars stand in for the title lines
 * and one shorter bar for the subtitle.
 */
private val placeholderHeaderTextHeight = 22.dp
private val placeholderHeaderTextSpacer = 4.dp
private val placeholderTextHeight = 16.dp
private val titleSubtitleSpacer = 6.dp
private val progressSize = 21.dp
private val progressPadding = 6.dp
private val buttonSpacer = 8.dp
/**
 * One shape shared by the card, the image, the image placeholder and every shimmer bar, so all
 * corners match.
 */
private val roundedCornersShape = RoundedCornerShape(Constants.Ui.spacingSmall)

/**
 * Sample data shared by the three previews of the details dialog.
 */
private val barcodeFormattedData = BarcodeFormattedData(
    "uid",
    "Very important barcode",
    "Some not very long barcode text",
    "https://www.google.com/images/branding/googlelogo/1x/googlelogo_color_272x92dp.png",
    null,
)

/**
 * Details variant: the barcode image and texts above the cancel and submit buttons. Because
 * showDivider is true, hiding both buttons in the use case drops the divider and bottom zone,
 * leaving only the top content. closeClick goes to the cancel button and submitClick to the submit
 * button.
 */
@Composable
fun BarcodeInfoDialog(
    modifier: Modifier = Modifier.fillMaxWidth(),
    useCase: SingleScanningMode,
    data: BarcodeFormattedData,
    closeClick: () -> Unit,
    submitClick: () -> Unit,
) {
    BarcodeInfoDialogSkeleton(
        modifier = modifier,
        cancelButton = useCase.cancelButton,
        submitButton = useCase.submitButton,
        dividerColor = useCase.dividerColor,
        showDivider = true,
        topContent = {
            TopBarcodeInfo(modifier = it, useCase = useCase, data = data)
        },
        bottomContent = {
            BottomBarcodeInfo(
                modifier = it,
                useCase = useCase,
                closeClick = closeClick,
                submitClick = submitClick,
            )
        },
    )
}

@Preview
@Composable
private fun BarcodeInfoDialogPreview() {
    // Previews render on white so the card's edges show against the background.
    Box(modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        BarcodeInfoDialog(
            useCase = SingleScanningMode(),
            data = barcodeFormattedData,
            closeClick = {},
            submitClick = {},
        )
    }
}

/**
 * Both buttons are hidden, so the skeleton's check fails and only the top zone with the image and
 * texts is drawn.
 */
@Preview
@Composable
private fun BarcodeInfoDialogPreviewNoButtons() {
    Box(modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        val useCase = SingleScanningMode()
        useCase.submitButton.visible = false
        useCase.cancelButton.visible = false
        BarcodeInfoDialog(
            useCase = useCase,
            data = barcodeFormattedData,
            closeClick = {},
            submitClick = {},
        )
    }
}

/**
 * Only the submit button is visible, which is enough for the skeleton to keep the divider and
 * bottom zone.
 */
@Preview
@Composable
private fun BarcodeInfoDialogPreviewOneButton() {
    Box(modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        val useCase = SingleScanningMode()
        useCase.submitButton.visible = true
        useCase.cancelButton.visible = false
        BarcodeInfoDialog(
            useCase = useCase,
            data = barcodeFormattedData,
            closeClick = {},
            submitClick = {},
        )
    }
}

/**
 * Error variant: centred error texts above a discard button wired to discardClick and a retry
 * button with an icon wired to retryClick. The skeleton checks the visibility of these same two
 * error-state buttons, so hiding both leaves only the texts.
 */
@Composable
fun BarcodeInfoDialogError(
    modifier: Modifier = Modifier.fillMaxWidth(),
    config: BarcodeInfoMapping,
    discardClick: () -> Unit,
    retryClick: () -> Unit,
) {
    BarcodeInfoDialogSkeleton(
        modifier = modifier,
        cancelButton = config.errorState.cancelButton,
        submitButton = config.errorState.retryButton,
        dividerColor = config.dividerColor,
        showDivider = true,
        topContent = { ErrorTop(modifier = it, config = config) },
        bottomContent = {
            ErrorBottom(
                modifier = it,
                errorState = config.errorState,
                discardClick = discardClick,
                retryClick = retryClick,
            )
        },
    )
}

@Preview
@Composable
private fun BarcodeInfoDialogErrorPreview() {
    Box(modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        // The cast assumes the default configuration's use case is single scanning mode; otherwise
        // it throws a ClassCastException and the preview fails.
        val useCase = BarcodeScannerConfiguration().useCase as SingleScanningMode
        BarcodeInfoDialogError(
            config = useCase.barcodeInfoMapping,
            discardClick = {},
            retryClick = {},
        )
    }
}

/**
 * Loading variant: a shimmer placeholder above a spinner row. showDivider is false, so the
 * skeleton's check short-circuits and the divider and progress row are always drawn, whatever the
 * visibility of the buttons passed in. The divider colour comes from useCase, while the loading
 * message comes from config.
 */
@Composable
fun BarcodeInfoDialogLoading(
    modifier: Modifier = Modifier.fillMaxWidth(),
    config: BarcodeInfoMapping,
    useCase: SingleScanningMode,
) {
    BarcodeInfoDialogSkeleton(
        modifier = modifier,
        cancelButton = useCase.barcodeInfoMapping.errorState.cancelButton,
        submitButton = useCase.barcodeInfoMapping.errorState.retryButton,
        dividerColor = useCase.barcodeInfoMapping.dividerColor,
        showDivider = false,
        topContent = { ProgressTop(modifier = it) },
        bottomContent = {
            ProgressBottom(modifier = it, config = config)
        },
    )
}

@Preview
@Composable
private fun BarcodeInfoDialogLoadingPreview() {
    Box(modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        val useCase = BarcodeScannerConfiguration().useCase as SingleScanningMode
        BarcodeInfoDialogLoading(config = useCase.barcodeInfoMapping, useCase = SingleScanningMode())
    }
}

/**
 * Shared frame for all three variants: a column clipped to the rounded shape, holding the top
 * slot, then optionally a 1 dp divider and the fixed-height bottom slot. Each slot receives its
 * modifier as a lambda argument and must apply it to its root for the padding and sizes to take
 * effect.
 */
@Composable
private fun BarcodeInfoDialogSkeleton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    cancelButton: ButtonConfiguration,
    submitButton: ButtonConfiguration,
    topContent: @Composable (modifier: Modifier) -> Unit,
    bottomContent: @Composable (modifier: Modifier) -> Unit,
    dividerColor: GalleroColor,
    showDivider: Boolean = false,
) {
    Column(modifier = modifier.clip(roundedCornersShape)) {
        topContent(Modifier.fillMaxWidth().padding(dialogPadding))

        // With showDivider set, the bottom zone is left out when no button is visible
        if (!showDivider || cancelButton.visible || submitButton.visible) {
            // The divider is a full-width spacer 1 dp tall, filled with the configured colour.
            Spacer(
                Modifier.fillMaxWidth()
                    .height(bottomZoneDividerHeight)
                    .background(dividerColor.colorOrPalette()),
            )
            bottomContent(
                Modifier.height(bottomZoneHeight).fillMaxWidth().padding(dialogPadding)
            )
        }
    }
}

/**
 * Picks the image in three branches. A non-empty source other than the literal "BARCODE_IMAGE" is
 * loaded asynchronously through Coil. The literal with a bitmap present draws that bitmap.
 * Anything else, such as null, empty, or the literal without a bitmap, draws a solid square in the
 * image's place. With barcodeImageVisible false, the image and its first spacer are skipped but
 * the imageMargin spacer still precedes the texts.
 */
@Composable
private fun TopBarcodeInfo(
    modifier: Modifier,
    useCase: SingleScanningMode,
    data: BarcodeFormattedData,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (useCase.barcodeImageVisible) {
            val async = data.barcodeImage
            // The null-or-empty check runs on the local copy, then the literal is compared so it
            // is never passed to Coil as an address.
            if (!async.isNullOrEmpty() && data.barcodeImage != "BARCODE_IMAGE") {
                AsyncImage(
                    model =
                        ImageRequest.Builder(LocalContext.current)
                            .data(data.barcodeImage)
                            .placeholder(
                                ColorDrawable(
                                    paletteColor { it.sbColorOnSurfaceVariant }
                                        .copy(alpha = 0.9f)
                                        .toArgb()
                                )
                            )
                            .build(),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize).clip(roundedCornersShape),
                    contentScale = ContentScale.Fit,
                )
            } else if (
                data.barcodeImage == "BARCODE_IMAGE" && data.barcodeImageBitmap != null
            ) {
                // The branch condition has just checked the bitmap is non-null, so the assertion
                // holds here.
                Image(
                    bitmap = data.barcodeImageBitmap!!.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize).clip(roundedCornersShape),
                    contentScale = ContentScale.Fit,
                )
            } else {
                Box(
                    modifier =
                        Modifier.size(imageSize)
                            .clip(roundedCornersShape)
                            .background(
                                color = paletteColor { it.sbColorOnSurfaceVariant },
                                shape = roundedCornersShape,
                            )
                )
            }
            Spacer(Modifier.width(16.dp))
        }

        Spacer(Modifier.width(imageMargin))
        // Weight 1 gives the texts all width left after the image and spacers, so long titles wrap
        // and ellipsise instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (useCase.barcodeTitle.visible) {
                Text(
                    text = data.title,
                    color = useCase.barcodeTitle.color.colorOrPalette(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = dialogTitleMaxLines,
                    style =
                        LocalGalleroTheme.current
                            .typography
                            .title
                            .withStyledText(useCase.barcodeTitle),
                )
            }
            if (useCase.barcodeSubtitle.visible) {
                // This gap sits inside the subtitle check, so a hidden subtitle leaves no empty
                // space under the title.
                Spacer(Modifier.height(titleSubtitleSpacer))
                Text(
                    text = data.subtitle,
                    color = useCase.barcodeSubtitle.color.colorOrPalette(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = dialogSubtitleMaxLines,
                    style =
                        LocalGalleroTheme.current
                            .typography
                            .subtitle
                            .withStyledText(useCase.barcodeSubtitle),
                )
            }
        }
    }
}

/**
 * Two buttons with equal weight share the row width minus the 8 dp gap between them; cancel is on
 * the start side and submit on the end side.
 */
@Composable
private fun BottomBarcodeInfo(
    modifier: Modifier,
    useCase: SingleScanningMode,
    closeClick: () -> Unit,
    submitClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GalleroButton(
            modifier = Modifier.weight(1f).height(48.dp),
            config = useCase.cancelButton,
            onClick = closeClick,
        )
        Spacer(Modifier.width(buttonSpacer))
        GalleroButton(
            modifier = Modifier.weight(1f).height(48.dp),
            config = useCase.submitButton,
            onClick = submitClick,
        )
    }
}

/**
 * Shimmer placeholder whose layout matches TopBarcodeInfo: a 70 dp square, the same margin, then
 * text bars. All boxes paint with the one brush from ShimmerAnimation, so they animate in step.
 */
@Composable
internal fun ProgressTop(modifier: Modifier) {
    ShimmerAnimation(paletteColor { it.sbColorSurfaceHigh }) { brush ->
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                Modifier.size(imageSize)
                    .clip(roundedCornersShape)
                    .background(brush)
            )
            Spacer(Modifier.width(imageMargin))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    Modifier.fillMaxWidth()
                        .height(placeholderHeaderTextHeight)
                        .clip(roundedCornersShape)
                        .background(brush)
                )
                Spacer(Modifier.height(placeholderHeaderTextSpacer))
                Box(
                    Modifier.fillMaxWidth()
                        .height(placeholderHeaderTextHeight)
                        .clip(roundedCornersShape)
                        .background(brush)
                )
                Spacer(Modifier.height(titleSubtitleSpacer))
                // The last bar spans 30% of the text column, so it reads as a short subtitle line.
                Box(
                    Modifier.fillMaxWidth(.3f)
                        .height(placeholderTextHeight)
                        .clip(roundedCornersShape)
                        .background(brush)
                )
            }
        }
    }
}

/**
 * Error texts come from the configuration through styledTextValue rather than from barcode data,
 * and are centred both horizontally and within each line.
 */
@Composable
private fun ErrorTop(modifier: Modifier, config: BarcodeInfoMapping) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (config.errorState.title.visible) {
            Text(
                text = config.errorState.title.styledTextValue(),
                color = config.errorState.title.color.colorOrPalette(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = dialogTitleMaxLines,
                style =
                    LocalGalleroTheme.current
                        .typography
                        .title
                        .withStyledText(config.errorState.title),
            )
        }
        // This spacer is outside both visibility checks, so the 6 dp gap remains even if the title
        // or subtitle is hidden.
        Spacer(Modifier.height(titleSubtitleSpacer))
        if (config.errorState.subtitle.visible) {
            Text(
                text = config.errorState.subtitle.styledTextValue(),
                color = config.errorState.subtitle.color.colorOrPalette(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = dialogSubtitleMaxLines,
                style =
                    LocalGalleroTheme.current
                        .typography
                        .subtitle
                        .withStyledText(config.errorState.subtitle),
            )
        }
    }
}

/**
 * Same two-button row as BottomBarcodeInfo, except that the retry button also gets the retry
 * drawable as its icon.
 */
@Composable
private fun ErrorBottom(
    modifier: Modifier,
    errorState: BarcodeItemErrorState,
    discardClick: () -> Unit,
    retryClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GalleroButton(
            modifier = Modifier.weight(1f).height(48.dp),
            config = errorState.cancelButton,
            onClick = discardClick,
        )
        Spacer(Modifier.width(buttonSpacer))
        GalleroButton(
            modifier = Modifier.weight(1f).height(48.dp),
            config = errorState.retryButton,
            painter = painterResource(R.drawable.ic_retry),
            onClick = retryClick,
        )
    }
}

/**
 * The spinner is always drawn and takes the loading message's colour even when the message is
 * hidden. When visible, the message follows it after a 6 dp gap, and the row is centred
 * horizontally.
 */
@Composable
private fun ProgressBottom(modifier: Modifier, config: BarcodeInfoMapping) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(progressSize),
            color = config.loadingMessage.color.colorOrPalette(),
        )
        if (config.loadingMessage.visible) {
            Spacer(Modifier.width(progressPadding))
            Text(
                text = config.loadingMessage.styledTextValue(),
                color = config.loadingMessage.color.colorOrPalette(),
                overflow = TextOverflow.Ellipsis,
                maxLines = dialogTitleMaxLines,
                style =
                    LocalGalleroTheme.current
                        .typography
                        .body
                        .withStyledText(config.loadingMessage),
            )
        }
    }
}
