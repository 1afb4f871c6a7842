/*
 * Shows a camera introduction as a modal bottom sheet built entirely from an
 * IntroductionScreenConfiguration. The sheet stacks a handle row, a top bar with an optional
 * centered title and a done button, a one-pixel divider, and a scrolling body with an optional
 * subtitle and the config's items, each an optional image followed by optional text. The top bar
 * records the measured title and button widths into remembered state after layout and reads them
 * back on the next composition to cap and shift the title. The done button and the sheet's own
 * dismissal both call the same onIntroDialogDismiss, and visibility follows the showIntroDialog
 * state supplied by the caller.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.components.GalleroModalBottomSheetDialog
import io.gallero.sdk.ui_v2.common.components.BottomSheetRow
import io.gallero.sdk.ui_v2.common.components.GalleroResponsiveText
import io.gallero.sdk.ui_v2.common.components.safeContentArea
import io.gallero.sdk.ui_v2.common.components.GalleroButton
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.theme.paletteColor
import io.gallero.sdk.ui_v2.common.utils.styledTextValue
import io.gallero.sdk.ui_v2.document.R
import io.gallero.sdk.ui_v2.document.configuration.CheckIntroImage
import io.gallero.sdk.ui_v2.document.configuration.CreditCardIntroImage
import io.gallero.sdk.ui_v2.document.configuration.CustomImage
import io.gallero.sdk.ui_v2.document.configuration.DocumentIntroImage
import io.gallero.sdk.ui_v2.document.configuration.IdCardIntroImage
import io.gallero.sdk.ui_v2.document.configuration.IntroductionScreenConfiguration
import io.gallero.sdk.ui_v2.document.configuration.MedicalCertificateIntroImage
import io.gallero.sdk.ui_v2.document.configuration.NoIntroImage
import io.gallero.sdk.ui_v2.document.configuration.ReceiptsIntroImage
import io.gallero.sdk.ui_v2.document.utils.ComposePreview

/**
 * Owns no visibility state: the caller flips showIntroDialog, so onIntroDialogDismiss is expected
 * to set it to false for the sheet to close.
 */
@Composable
internal fun CameraIntroductionDialog(
    showIntroDialog: State<Boolean>,
    config: IntroductionScreenConfiguration,
    onIntroDialogDismiss: () -> Unit,
) {
    GalleroModalBottomSheetDialog(
        showDialog = showIntroDialog,
        containerColor = config.backgroundColor.colorOrPalette(),
        onDismiss = onIntroDialogDismiss,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().safeContentArea(false, true, false, false),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {

            BottomSheetRow(
                color = config.handlerColor.colorOrPalette(),
            )

            // BoxWithConstraints supplies maxWidth, which is the top bar width left after the
            // 16.dp horizontal padding; the title and button are both placed inside this one box
            // and can overlap.
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 12.dp)
                    .padding(horizontal = 16.dp),
            ) {
                val maxWidth = maxWidth
                val density = LocalDensity.current
                // Both widths start at 0.dp, so the first frame sizes the title as if there were
                // no button; once onGloballyPositioned writes the real widths, the state change
                // recomposes the bar with the corrected limits.
                val buttonWidth = remember { mutableStateOf(0.dp) }
                val titleWidth = remember { mutableStateOf(0.dp) }

                if (config.title.hasText()) {
                    // Width left for the title after reserving the button, before the extra 8.dp
                    // gap applied below.
                    val availableSpaceExcludeButton = (maxWidth - buttonWidth.value)
                    // Remembered per density so the callback instance stays the same across
                    // recompositions and is only rebuilt when the density changes.
                    val onTitleWidthChanged = remember(density) {
                        { coordinates: LayoutCoordinates ->
                            titleWidth.value = with(density) { coordinates.size.width.toDp() }
                        }
                    }

                    // Worked example with maxWidth 300.dp and a button of 80.dp: the title is
                    // capped at 300 - 80 - 8 = 212.dp; a 200.dp title has (300 - 200) / 2 = 50.dp
                    // free on each side, so it moves left by 8 + 80 - 50 = 38.dp, while a 100.dp
                    // title gives 8 + 80 - 100 = -12, clamped to 0, and stays centered.
                    GalleroResponsiveText(
                        modifier = Modifier
                            .widthIn(max = availableSpaceExcludeButton - 8.dp)
                            .align(Alignment.Center)
                            .onGloballyPositioned(onTitleWidthChanged)
                            // Shift the centered title left when it would overlap the done button
                            .offset(
                                x = -maxOf(
                                    0.dp,
                                    8.dp + buttonWidth.value - (maxWidth - titleWidth.value) / 2
                                )
                            ),
                        text = config.title.styledTextValue(),
                        color = config.title.color.colorOrPalette(),
                        textAlign = TextAlign.Center,
                        style = LocalGalleroTheme.current.typography.title.withStyledText(config.title),
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Same measuring pattern as the title: the laid-out button width, converted to dp,
                // feeds the title's width cap and offset.
                val onButtonWidthChanged = remember(density) {
                    { coordinates: LayoutCoordinates ->
                        buttonWidth.value = with(density) { coordinates.size.width.toDp() }
                    }
                }
                // Pinned to the end of the bar and limited to 110.dp wide; the padding keeps the
                // default vertical button padding but narrows the horizontal padding to 4.dp so
                // short labels fit.
                GalleroButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .widthIn(max = 110.dp)
                        .align(Alignment.CenterEnd)
                        .onGloballyPositioned(onButtonWidthChanged),
                    config = config.topBarDoneButton,
                    onClick = onIntroDialogDismiss,
                    contentPadding = PaddingValues(
                        start = 4.dp,
                        top = ButtonDefaults.ContentPadding.calculateTopPadding(),
                        end = 4.dp,
                        bottom = ButtonDefaults.ContentPadding.calculateBottomPadding(),
                    )
                )
            }

            // One-dp divider between the top bar and the body, colored from the configuration.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = config.dividerColor.colorOrPalette()),
            )
            // Padding sits before verticalScroll, so the 24.dp and 16.dp insets stay fixed around
            // the scrolling content rather than scrolling with it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // The subtitle and its trailing 16.dp gap are both skipped when the subtitle has
                // no text, so the first item then starts directly under the padding.
                if (config.subtitle.hasText()) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = config.subtitle.styledTextValue(),
                        color = config.subtitle.color.colorOrPalette(),
                        textAlign = TextAlign.Center,
                        style = LocalGalleroTheme.current.typography.subtitle.withStyledText(config.subtitle),
                    )
                    Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                }
                // Items render in list order, each as an image block followed by its text, and an
                // empty list leaves only the subtitle.
                config.items.forEach { item ->
                    when (val image = item.image) {
                        is NoIntroImage -> {}
                        is CustomImage -> {
                            // Custom images load from the configured uri through Coil, showing a
                            // flat outline-colored placeholder until the image is ready.
                            val imageRequest = ImageRequest.Builder(LocalContext.current)
                                .data(image.uri)
                                .placeholder(ColorDrawable(paletteColor { it.sbColorOutline }.toArgb()))
                                .build()
                            // FillWidth scales the image to the available width, and the height is
                            // held between 50.dp and 300.dp; the clip is applied after the 18.dp
                            // padding, so the rounded corners sit on the inner image area.
                            AsyncImage(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(18.dp)
                                    .heightIn(min = 50.dp, max = 300.dp)
                                    .clip(RoundedCornerShape(Constants.Ui.spacingSmall)),
                                model = imageRequest,
                                contentDescription = null,
                                contentScale = ContentScale.FillWidth,
                            )
                            Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                        }
                        else -> {
                            // Built-in image types map to bundled drawables, and any other type
                            // reaching this branch falls back to intro_default.
                            val imageId = when (image) {
                                is CheckIntroImage -> R.drawable.intro_check
                                is CreditCardIntroImage -> R.drawable.intro_credit_card
                                is DocumentIntroImage -> R.drawable.intro_document
                                is IdCardIntroImage -> R.drawable.intro_id_card
                                is MedicalCertificateIntroImage -> R.drawable.intro_medical_certificate
                                is ReceiptsIntroImage -> R.drawable.intro_receipts
                                else -> R.drawable.intro_default
                            }
                            // The rounded clip here is applied to the whole box, outside the
                            // image's 18.dp padding, unlike the custom image where it follows the
                            // padding.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(Constants.Ui.spacingSmall)),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // The drawable id is handed to Coil as the request data, with the
                                // same placeholder as custom images.
                                val imageRequest = ImageRequest.Builder(LocalContext.current)
                                    .data(imageId)
                                    .placeholder(ColorDrawable(paletteColor { it.sbColorOutline }.toArgb()))
                                    .build()
                                // Inside scales the drawable down only when it exceeds the bounds
                                // and never enlarges it, so small bundled images keep their
                                // natural size.
                                AsyncImage(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(18.dp)
                                        .heightIn(min = 50.dp, max = 300.dp),
                                    model = imageRequest,
                                    contentDescription = null,
                                    contentScale = ContentScale.Inside,
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                        }
                    }
                    // Item text uses the theme's body style merged with the item's own styling,
                    // and a 4.dp gap follows only when the text is shown.
                    if (item.text.hasText()) {
                        Text(
                            text = item.text.styledTextValue(),
                            color = item.text.color.colorOrPalette(),
                            style = LocalGalleroTheme.current.typography.body.withStyledText(item.text),
                        )
                        Spacer(modifier = Modifier.height(4.dp).fillMaxWidth())
                    }
                }
            }
        }
    }
}

/**
 * Preview shows the sheet already open with a default configuration and a dismiss callback that
 * does nothing.
 */
@Preview(device = "id:pixel_7_pro", showBackground = true)
@Composable
private fun PageReorderPreviewPreview() {
    ComposePreview {
        CameraIntroductionDialog(
            showIntroDialog = remember { mutableStateOf(true) },
            config = IntroductionScreenConfiguration(),
            onIntroDialogDismiss = {},
        )
    }
}
