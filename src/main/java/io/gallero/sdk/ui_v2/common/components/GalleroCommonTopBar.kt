/*
 * Draws a configurable top app bar in Jetpack Compose, with an optional close control on the left,
 * a one-line title in the middle and a slot for caller actions on the right. GalleroCommonTopBar
 * reads everything from a TopBarConfiguration and also sets up the status bar through
 * GalleroSystemBar. GalleroDynamicTopBar takes the same pieces as separate parameters and skips
 * the status bar. Both pass their values to TopBarContent, which picks a solid or gradient
 * background and lays out the row. The previews change a freshly built configuration before each
 * render.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StatusBarMode
import io.gallero.sdk.ui_v2.common.StyledText
import io.gallero.sdk.ui_v2.common.TopBarConfiguration
import io.gallero.sdk.ui_v2.common.TopBarMode
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.styledTextValue
import io.gallero.sdk.ui_v2.common.utils.stringTextValue

/**
 * Used below as the minimum width of the box around the close icon, so a 48dp IconButton sits
 * inside a slot at least 64dp wide.
 */
val TopBarHeight = 64.dp

/**
 * CompositionLocal holding the top bar configuration.
 */
val LocalGalleroTopBarConfiguration = compositionLocalOf {
    GalleroTopBarConfiguration()
}

/**
 * Each access builds a fresh configuration for the previews in this file.
 */
private val DefaultTopBarConfiguration get() = TopBarConfiguration(
    mode = TopBarMode.SOLID,
    backgroundColor = GalleroColor(Color.Red),
    statusBarMode = StatusBarMode.DARK,
    title = StyledText(true, "Scan Item", GalleroColor(Color.Green), false),
    cancelButton = ButtonConfiguration(
        visible = true,
        text = "Abbrechen",
        foreground = ForegroundStyle(true, GalleroColor(Color.Green), false),
        background = BackgroundStyle().apply {
            // A zero stroke and a transparent fill leave only the cancel button's text or icon
            // visible against the bar colour.
            strokeWidth = 0.0
            fillColor = GalleroColor(Color.Transparent)
        }
    )
)

/**
 * Sets LocalContentAlpha to 1f so the bar starts at full opacity whatever alpha the caller
 * provides. The bar colour is also used as the status bar colour. StatusBarMode.DARK is mapped to
 * light status bars, and HIDDEN hides the status bar. A HIDDEN TopBarMode draws a zero-height box
 * in place of the bar, while the status bar setup still runs.
 */
@Composable
fun GalleroCommonTopBar(
    modifier: Modifier = Modifier,
    config: TopBarConfiguration,
    goBack: () -> Unit,
    navBackIcon: ImageVector = Icons.Filled.Close,
    enabled: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {}
) {
    CompositionLocalProvider(LocalContentAlpha provides 1f) {
        GalleroSystemBar(
            statusBarColor = config.backgroundColor.colorOrPalette(),
            isLightStatusBars = config.statusBarMode == StatusBarMode.DARK,
            showStatusBar = config.statusBarMode != StatusBarMode.HIDDEN
        ) {
            if (config.mode != TopBarMode.HIDDEN) {
                TopBarContent(
                    modifier,
                    config.mode,
                    enabled,
                    config.cancelButton,
                    config.title,
                    config.backgroundColor,
                    goBack,
                    navBackIcon,
                    actions
                )
            } else {
                Box(Modifier.height(0.dp))
            }
        }
    }
}

/**
 * The default colours are given as GalleroColor strings and are resolved later through
 * colorOrPalette. A HIDDEN mode again gives a zero-height box.
 */
@Composable
fun GalleroDynamicTopBar(
    modifier: Modifier = Modifier,
    text: StyledText = StyledText(false, "Scan Item", GalleroColor("?sbColorOnPrimary", false)),
    mode: TopBarMode = TopBarMode.SOLID,
    color: GalleroColor = GalleroColor("?sbColorPrimary", false),
    enabled: Boolean = true,
    configuration: ButtonConfiguration = ButtonConfiguration(
        text = "Cancel",
        background = BackgroundStyle(
            GalleroColor("#00000000", false),
            GalleroColor("#00000000", false),
            0.0
        ),
        foreground = ForegroundStyle(true, GalleroColor("?sbColorOnPrimary", false))
    ),
    goBack: () -> Unit,
    navBackIcon: ImageVector = Icons.Filled.Close,
    actions: @Composable RowScope.() -> Unit = {}
) {
    CompositionLocalProvider(LocalContentAlpha provides 1f) {
        // Unlike GalleroCommonTopBar, this variant does not wrap the bar in GalleroSystemBar.
        if (mode != TopBarMode.HIDDEN) {
            TopBarContent(
                modifier,
                mode,
                enabled,
                configuration,
                text,
                color,
                goBack,
                navBackIcon,
                actions
            )
        } else {
            Box(Modifier.height(0.dp))
        }
    }
}

/**
 * Mode, button, title and colour arrive as separate values, so either public entry point can use
 * it. The caller's modifier comes first, then the optional gradient, then a 56dp minimum height.
 * Content padding comes from systemBarsPaddingValues with bottom padding turned off. The bar
 * background can therefore run behind the top system bar while the row is pushed below it.
 */
@Composable
fun TopBarContent(
    modifier: Modifier,
    topBarMode: TopBarMode,
    enabled: Boolean = true,
    cancelButton: ButtonConfiguration?,
    title: StyledText,
    backgroundColor: GalleroColor,
    goBack: () -> Unit,
    navBackIcon: ImageVector,
    actions: @Composable RowScope.() -> Unit
) {
    // Declared as var because the GRADIENT branch replaces it with transparent after it has been
    // used as the first gradient stop.
    var barColor = backgroundColor.colorOrPalette()
    val backgroundModifier = when (topBarMode) {
        TopBarMode.GRADIENT -> {
            // For example, a red bar colour gives a brush that fades from red at the top to fully
            // transparent at the bottom edge.
            val gradient = Modifier.background(
                brush = Brush.verticalGradient(listOf(barColor, Color.Transparent)),
                alpha = 1f
            )
            // The gradient is drawn by the modifier, so the app bar itself stays transparent
            barColor = Color.Transparent
            gradient
        }
        // SOLID and HIDDEN add no background modifier, so TopAppBar fills with barColor. HIDDEN
        // only reaches here through direct calls, because both entry points handle it before
        // calling.
        TopBarMode.SOLID, TopBarMode.HIDDEN -> Modifier
    }
    TopAppBar(
        modifier = modifier.then(backgroundModifier).heightIn(min = 56.dp),
        backgroundColor = barColor,
        elevation = 0.dp,
        contentPadding = systemBarsPaddingValues(bottom = false)
    ) {
        Column {
            Row(
                modifier = Modifier.heightIn(min = 56.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or invisible button draws nothing in the left slot. The title row then
                // takes its space and centres the title.
                cancelButton?.let { button ->
                    if (button.visible) {
                        // iconVisible chooses between an icon-only button and the full
                        // GalleroButton. Both call goBack and follow enabled.
                        if (button.foreground.iconVisible) {
                            Box(modifier = Modifier.widthIn(min = TopBarHeight)) {
                                CompositionLocalProvider(LocalContentAlpha provides 1f) {
                                    // Material's IconButton lowers LocalContentAlpha inside its
                                    // content when disabled. An Icon with an explicit tint does
                                    // not apply that alpha by itself, so the alpha modifier below
                                    // brings back the dimmed look.
                                    IconButton(onClick = goBack, enabled = enabled) {
                                        Icon(
                                            imageVector = navBackIcon,
                                            tint = button.foreground.color.colorOrPalette(),
                                            contentDescription = button.text.stringTextValue(),
                                            modifier = Modifier.alpha(LocalContentAlpha.current)
                                        )
                                    }
                                }
                            }
                        } else {
                            // When the icon is turned off, the button's own text and styles render
                            // with the theme's button typography.
                            GalleroButton(
                                modifier = Modifier,
                                config = button,
                                enabled = enabled,
                                onClick = goBack,
                                typography = LocalGalleroTheme.current.typography.button
                            )
                        }
                    }
                }
                // The title is start-aligned next to a visible close icon, centered otherwise
                val alignTitleStart =
                    cancelButton != null && cancelButton.visible && cancelButton.foreground.iconVisible
                // weight(1f) gives the title all width left after the two side slots. That is why
                // centring is relative to the space between them rather than the whole bar.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = if (alignTitleStart) Arrangement.Start else Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (title.visible) {
                        // Longer titles are cut to one line with an ellipsis. The theme title
                        // style is merged with the StyledText's own settings.
                        Text(
                            text = title.styledTextValue(),
                            color = title.color.colorOrPalette(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = LocalGalleroTheme.current.typography.title.withStyledText(title)
                        )
                    }
                }
                // The actions slot is at least 68dp wide, with its 12dp end padding inside that
                // width. The space stays reserved even when actions is empty.
                Row(
                    modifier = Modifier.sizeIn(minWidth = 72.dp - 4.dp).padding(end = 12.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions()
                }
            }
        }
    }
}

@Preview
@Composable
private fun TopBarPreview() {

    val config = DefaultTopBarConfiguration

    // Mutating is safe here because DefaultTopBarConfiguration returns a new object on each
    // access. Setting enabled to false shows the dimmed white close icon.
    config.cancelButton.foreground.color = GalleroColor(Color.White)

    GalleroCommonTopBar(
        config = config,
        goBack = {},
        enabled = false,
        actions = {}
    )
}


@Preview
@Composable
private fun TopBarPreviewNoCloseButton() {

    val config = DefaultTopBarConfiguration

    // With the button hidden, the left slot is empty and the title is centred.
    config.cancelButton.visible = false

    GalleroCommonTopBar(
        config = config,
        goBack = {}
    )
}

@Preview
@Composable
private fun TopBarPreviewNoIcon() {

    val config = DefaultTopBarConfiguration

    // Turning off the icon makes the bar render a GalleroButton showing the "Abbrechen" text.
    // Because alignTitleStart is then false, the title is centred.
    config.cancelButton.foreground.iconVisible = false

    GalleroCommonTopBar(
        config = config,
        goBack = {},
        enabled = false
    )
}
