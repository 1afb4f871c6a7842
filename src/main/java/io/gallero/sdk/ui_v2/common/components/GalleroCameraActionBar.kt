/*
 * Builds the camera screen's action bar: a centered row of up to three round buttons for flash,
 * zoom and camera flip, each shown only when its visible flag in ActionBarConfiguration is set.
 * Each button reads its State argument to pick colors, an icon or a label. All three draw through
 * galleroRoundButton, the shared circular clickable container. Clicks change no state here: each
 * button only hands a fixed action value to onAction, so new flash, zoom or module values reach
 * the bar only through the State arguments.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.gallero.sdk.ui_v2.common.ActionBarConfiguration
import io.gallero.sdk.ui_v2.common.CameraModule
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.R
import io.gallero.sdk.ui_v2.common.RoundButton
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.viewmodel.UiAction
import java.util.Locale

/**
 * Buttons appear left to right as flash, zoom, flip. A hidden button takes no slot, so the 16 dp
 * gaps fall only between visible buttons and the group stays centered.
 */
@Composable
fun galleroCameraActionBar(
    config: ActionBarConfiguration,
    flashEnabled: State<Boolean>,
    cameraModule: State<CameraModule>,
    flashButtonEnabled: State<Boolean>,
    zoomState: State<Float>,
    onAction: (UiAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .height(height = Constants.Ui.buttonHeight)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = 16.dp,
            alignment = Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // show flash button only if it is visible and enabled
        if (config.flashButton.visible && flashButtonEnabled.value) {
            flashButton(config.flashButton, flashEnabled, onAction)
        }

        if (config.zoomButton.visible) {
            zoomButton(config.zoomButton, zoomState, onAction)
        }

        if (config.flipCameraButton.visible) {
            cameraModuleButton(config.flipCameraButton, cameraModule, onAction)
        }
    }
}

/**
 * Preview with the front camera and flash off, so the flip button uses its active colors and the
 * flash button its default ones.
 */
@Preview(name = "default")
@Composable
private fun galleroCameraActionBarPreview() {
    galleroCameraActionBar(
        config = ActionBarConfiguration(),
        flashEnabled = remember {
            mutableStateOf(false)
        },
        flashButtonEnabled = remember {
            mutableStateOf(true)
        },
        zoomState = remember {
            mutableStateOf(1.5f)
        },
        cameraModule = remember {
            mutableStateOf(CameraModule.FRONT)
        },
        onAction = {},
    )
}

/**
 * Preview with the back camera and flash on, the reverse color pairing of the default preview.
 */
@Preview(name = "flash is active")
@Composable
private fun galleroCameraActionBarPreviewFlashOn() {
    galleroCameraActionBar(
        config = ActionBarConfiguration(),
        flashEnabled = remember {
            mutableStateOf(true)
        },
        flashButtonEnabled = remember {
            mutableStateOf(true)
        },
        zoomState = remember {
            mutableStateOf(1.5f)
        },
        cameraModule = remember {
            mutableStateOf(CameraModule.BACK)
        },
        onAction = {},
    )
}

/**
 * Used for both the height and the minimum width, so every button is at least a 48 dp circle.
 * Wider content, such as a long zoom label, stretches it into a pill shape.
 */
private val buttonSize = 48.dp

/**
 * Draws the common round button body. Clipping before clickable keeps the touch ripple inside the
 * circle. The background is painted beneath the 7 dp padding, and content is centered in the Box.
 */
@Composable
fun galleroRoundButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    onClickAction: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered per call site, so the ripple color object is not rebuilt on every recomposition.
    val rippleColor = remember {
        GalleroColor("?sbColorSurfaceLow")
    }

    // A remembered interaction source keeps press state across recompositions, and the ripple
    // indication reads it.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Box(
        modifier = modifier
            .sizeIn(minWidth = buttonSize)
            .height(height = buttonSize)
            .clip(shape = CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = rippleColor.colorOrPalette()
                ),
                onClick = onClickAction,
            )
            .background(
                color = backgroundColor,
                shape = CircleShape,
            )
            .padding(all = 7.dp),
        contentAlignment = Alignment.Center,
    ) {
        content.invoke(this)
    }
}

/**
 * Shows the current zoom factor as text and emits ZoomClickAction on tap. The next zoom level is
 * not computed here.
 */
@Composable
private fun zoomButton(
    button: RoundButton,
    zoomState: State<Float>,
    onClick: (ZoomClickAction) -> Unit,
) {
    // Values below 10 keep one decimal and larger ones none, so 1.5 shows as "1.5x" and 12.3 as
    // "12x". A value such as 9.96 is below 10 but rounds to "10.0x". Locale.ROOT keeps the decimal
    // separator a dot whatever the device locale is.
    galleroRoundButton(
        backgroundColor = button.backgroundColor.colorOrPalette(),
        onClickAction = {
            onClick.invoke(ZoomClickAction)
        },
        content = {
            val value = zoomState.value
            val format = if (value >= 10f) "%.0fx" else "%.1fx"

            Text(
                text = String.format(Locale.ROOT, format, value),
                color = button.foregroundColor.colorOrPalette(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalGalleroTheme.current.typography.buttonLabel,
            )
        },
    )
}

/**
 * Highlights the flip button with the active colors while the front camera is selected. Any other
 * module gets the default pair, and the icon is the same in both cases.
 */
@Composable
private fun cameraModuleButton(
    button: RoundButton,
    cameraModule: State<CameraModule>,
    onClick: (CameraModuleClickAction) -> Unit,
) {
    var backgroundColor: GalleroColor
    var foregroundColor: GalleroColor

    when (cameraModule.value) {
        CameraModule.FRONT -> {
            backgroundColor = button.activeBackgroundColor
            foregroundColor = button.activeForegroundColor
        }
        else -> {
            backgroundColor = button.backgroundColor
            foregroundColor = button.foregroundColor
        }
    }

    galleroRoundButton(
        backgroundColor = backgroundColor.colorOrPalette(),
        onClickAction = { onClick.invoke(CameraModuleClickAction) },
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_flip_camera),
                contentDescription = null,
                tint = foregroundColor.colorOrPalette(),
            )
        },
    )
}

/**
 * Picks colors and icon together from one read of the flash state. On always pairs the active
 * colors with ic_flash_on, and off always pairs the default colors with ic_flash_off.
 */
@Composable
private fun flashButton(
    button: RoundButton,
    flashEnabled: State<Boolean>,
    onClick: (FlashClickAction) -> Unit,
) {
    val flashIsOn = flashEnabled.value

    var background: GalleroColor
    var foreground: GalleroColor
    @DrawableRes val drawable: Int

    if (flashIsOn) {
        background = button.activeBackgroundColor
        foreground = button.activeForegroundColor
        drawable = R.drawable.ic_flash_on
    } else {
        background = button.backgroundColor
        foreground = button.foregroundColor
        drawable = R.drawable.ic_flash_off
    }

    // The painter is resolved here, outside the content lambda, and captured by it.
    val icon = painterResource(id = drawable)

    galleroRoundButton(
        backgroundColor = background.colorOrPalette(),
        onClickAction = { onClick.invoke(FlashClickAction) },
        content = {
            Icon(
                painter = icon,
                contentDescription = null,
                tint = foreground.colorOrPalette(),
            )
        },
    )
}
