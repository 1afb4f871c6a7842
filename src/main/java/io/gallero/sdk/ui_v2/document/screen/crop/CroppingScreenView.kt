/*
 * Builds the document cropping screen in Compose. A public entry point collects state flows and
 * configuration from a CroppingViewModel and hands plain values and callbacks to an internal
 * stateless overload. That overload stacks the polygon-editing image above a three-button bottom
 * bar. The processing flag is collected in several places and disables the bottom-bar buttons, the
 * top bar and the confirm action together, so none of these buttons can start a new command while
 * work is running.
 */
package io.gallero.sdk.ui_v2.document.screen.crop

import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.components.safeContentArea
import io.gallero.sdk.ui_v2.common.components.GalleroBarButton
import io.gallero.sdk.ui_v2.common.theme.paletteColor
import io.gallero.sdk.ui_v2.common.utils.stringTextValue
import io.gallero.sdk.ui_v2.document.configuration.CroppingScreenConfiguration
import io.gallero.sdk.ui_v2.document.configuration.GalleroLocalTopBar
import io.gallero.sdk.ui_v2.document.configuration.TopBar
import io.gallero.sdk.ui_v2.document.utils.ComposePreview
import io.gallero.sdk.ui_v2.document.R

/**
 * The detect, rotate and reset buttons each get weight 1, so each takes a third of the row. Rotate
 * depends only on processing, while detect and reset also need their own flag to be true.
 */
@Composable
private fun CropBottomBar(
    configuration: CroppingScreenConfiguration,
    color: GalleroColor,
    detectEnabled: Boolean,
    resetEnabled: Boolean,
    processing: Boolean,
    onDetectClick: () -> Unit,
    onRotateClick: () -> Unit,
    onResetClick: () -> Unit,
) {
    // The Box only paints the bar background behind the row. Alignment has little effect because
    // the row fills the width.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(color.colorOrPalette()),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(8.dp)
                .safeContentArea(false),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Detect is enabled only when both conditions hold. For example, detectEnabled true
            // with processing true leaves it disabled.
            GalleroBarButton(
                modifier = Modifier
                    .defaultMinSize(minHeight = Constants.Ui.largeSize)
                    .weight(1.0f),
                config = configuration.bottomBar.detectButton,
                painter = painterResource(R.drawable.ic_detect),
                enabled = detectEnabled && !processing,
                onClick = onDetectClick
            )
            // Rotate has no enable flag of its own, so it is available whenever nothing is
            // processing.
            GalleroBarButton(
                modifier = Modifier
                    .defaultMinSize(minHeight = Constants.Ui.largeSize)
                    .weight(1.0f),
                config = configuration.bottomBar.rotateButton,
                painter = painterResource(R.drawable.ic_rotate),
                enabled = !processing,
                onClick = onRotateClick
            )
            GalleroBarButton(
                modifier = Modifier
                    .defaultMinSize(minHeight = Constants.Ui.largeSize)
                    .weight(1.0f),
                config = configuration.bottomBar.resetButton,
                painter = painterResource(R.drawable.ic_reset),
                enabled = resetEnabled && !processing,
                onClick = onResetClick
            )
        }
    }
}

/**
 * This overload holds no view model and works only from the values and callbacks it is given.
 * Callers must pass already-collected state, except for the bitmap, which stays a State so the
 * image view reads it directly.
 */
@Composable
internal fun CroppingScreenView(
    modifier: Modifier = Modifier,
    configuration: CroppingScreenConfiguration,
    bottomBarBackground: GalleroColor,
    bitmap: State<Bitmap?>,
    state: CroppingState,
    detectEnabled: Boolean,
    resetEnabled: Boolean,
    processing: Boolean,
    onDetectClick: () -> Unit,
    onRotateClick: () -> Unit,
    onResetClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(configuration.backgroundColor.colorOrPalette()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 lets the image take all height left after the bottom bar is measured. Both edge
        // colors come from croppingPolygonColor, so the polygon looks the same on and off a line.
        CropPolygonImageView(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f),
            croppingState = state,
            imageState = bitmap,
            edgeColor = configuration.croppingPolygonColor.colorOrPalette(),
            edgeColorOnLine = configuration.croppingPolygonColor.colorOrPalette(),
            anchorPointsColor = configuration.croppingHandlerColor.colorOrPalette()
        )
        CropBottomBar(
            configuration = configuration,
            color = bottomBarBackground,
            detectEnabled = detectEnabled,
            resetEnabled = resetEnabled,
            processing = processing,
            onDetectClick = onDetectClick,
            onRotateClick = onRotateClick,
            onResetClick = onResetClick
        )
    }
}

/**
 * Each flow is read with collectAsState, so any emission from the view model recomposes the parts
 * that read it. The padding values reach only the inner content, not the top bar.
 */
@Composable
fun CroppingScreenView(
    modifier: Modifier = Modifier,
    viewModel: CroppingViewModel,
    values: PaddingValues = PaddingValues(),
    onBackClick: () -> Unit = {},
) {

    // Remembered without keys, so the bar object is created once for this composition position.
    // Title, buttons and icon are lambdas that read config each time they run. The color is passed
    // as a value taken when the bar is first built.
    val bar = remember {
        // Local topbar
        GalleroLocalTopBar(
            title = { viewModel.config.topBarTitle },
            cancelButton = { viewModel.config.topBarBackButton },
            cancelButtonIcon = { Icons.Default.Close },
            color = viewModel.topBarBackground,
            actions = {
                val processing = viewModel.processing.collectAsState().value
                val progressAlpha by animateFloatAsState(
                    targetValue = if (processing) 1f else 0f,
                    animationSpec = tween(durationMillis = 250),
                    label = "progressAlpha",
                )
                if (viewModel.config.topBarConfirmButton.visible) {
                    // Center alignment places the spinner and the confirm button on the same spot.
                    // They cross-fade through opposite alphas instead of being swapped in and out.
                    Box(
                        modifier = Modifier.wrapContentSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The alpha follows progressAlpha. When processing turns true it animates
                        // from 0 to 1 over 250 ms while the button fades from 1 to 0, and the
                        // reverse happens when processing ends.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .graphicsLayer(alpha = progressAlpha),
                            color = paletteColor { it.sbColorOnPrimary },
                            strokeWidth = 2.dp
                        )
                        // Read inside the actions lambda, so the description follows the current
                        // configuration on each recomposition.
                        val confirmDescription =
                            viewModel.config.topBarConfirmButton.accessibilityDescription.stringTextValue()
                        // Disabled while processing, so a second tap during the fade cannot start
                        // another crop.
                        IconButton(
                            onClick = viewModel::applyCrop,
                            modifier = Modifier
                                .semantics {
                                    // The accessible label and button role live on the IconButton,
                                    // which makes it the single element screen readers announce.
                                    contentDescription = confirmDescription
                                    role = Role.Button
                                }
                                .graphicsLayer(alpha = 1 - progressAlpha),
                            enabled = !processing
                        ) {
                            // An empty description keeps the icon from adding a second
                            // announcement on top of the button's semantics.
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = "",
                                tint = viewModel.config.topBarConfirmButton.foreground.color.colorOrPalette()
                            )
                        }
                    }
                }
            },
        )
    }

    // No fillMaxSize here, so the overall size comes from the caller's modifier.
    Column(
        modifier = modifier
            .background(viewModel.config.backgroundColor.colorOrPalette()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top Bar
        TopBar(
            bar = bar,
            isEnabled = !viewModel.processing.collectAsState().value,
            goBack = onBackClick
        )

        // Weight 1 gives this content all the height below the top bar. Padding applies the
        // caller's insets inside that area.
        CroppingScreenView(
            modifier = Modifier
                .weight(1.0f)
                .fillMaxWidth()
                .padding(values),
            configuration = viewModel.config,
            bottomBarBackground = viewModel.bottomBarBackground,
            bitmap = viewModel.bitmap.collectAsState(),
            state = viewModel.state,
            detectEnabled = viewModel.detectEnabled.collectAsState().value,
            resetEnabled = viewModel.resetEnabled.collectAsState().value,
            processing = viewModel.processing.collectAsState().value,
            onDetectClick = viewModel::detectPolygon,
            onRotateClick = viewModel::rotatePolygon,
            onResetClick = viewModel::resetPolygon,
        )
    }
}

/**
 * Renders only the bottom bar with a default configuration, using its background color as the bar
 * color, with all buttons enabled and no processing.
 */
@Composable
@Preview
private fun CroppingScreenViewPreview() {
    ComposePreview {
        val configuration = CroppingScreenConfiguration()
        CropBottomBar(
            configuration = configuration,
            color = configuration.backgroundColor,
            detectEnabled = true,
            resetEnabled = true,
            processing = false,
            onDetectClick = {},
            onRotateClick = {},
            onResetClick = {},
        )
    }
}
