/*
 * Renders configurable Material buttons in two layouts: a standard button with a one-line label
 * and an optional trailing icon, and a bar button that stacks an icon over a title and can show a
 * loading spinner. Both public entry points map their configuration onto GalleroButtonAppearance
 * and pass it a content lambda. That helper returns nothing when the button is not visible.
 * Otherwise it classifies the button as text, outlined or shape from the fill, stroke colour and
 * stroke width, and takes colours, elevation and border from that type. The previews at the end
 * show each type enabled, disabled and loading.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.BarButtonConfiguration
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withShadow
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.buttonTextValue
import io.gallero.sdk.ui_v2.common.utils.stringTextValue
import io.gallero.sdk.ui_v2.common.utils.styledTextValue

/**
 * Bar button variant whose content colour is fixed to white, so that colour reaches only content
 * that sets no colour of its own; the icon and title are tinted from the configuration. The
 * loading flag goes both to the appearance, which suppresses clicks, and to the content, which
 * draws the spinner.
 */
@Composable
fun GalleroBarButton(
    modifier: Modifier = Modifier,
    config: BarButtonConfiguration,
    painter: Painter? = null,
    vector: ImageVector? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    onClick: () -> Unit,
    typography: TextStyle = LocalGalleroTheme.current.typography.barButton,
    loading: Boolean = false,
) {
    // Passing loading here keeps the Material button enabled while a spinner is shown, so it must
    // pair with the loading flag given to BarButtonContent below.
    GalleroButtonAppearance(
        modifier = modifier,
        style = config.background,
        accessibilityDescription = config.accessibilityDescription.stringTextValue(),
        contentColor = GalleroColor(Color.White),
        isVisible = config.visible,
        onClick = onClick,
        enabled = enabled,
        loading = loading,
        contentPadding = contentPadding,
    ) {
        BarButtonContent(config, typography, painter, vector, enabled, loading)
    }
}

/**
 * Standard button variant with no loading state, so clicks always reach onClick when enabled. The
 * label, icon tint and button content colour all come from config.foreground.
 */
@Composable
fun GalleroButton(
    modifier: Modifier = Modifier,
    config: ButtonConfiguration,
    painter: Painter? = null,
    vector: ImageVector? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
    typography: TextStyle = LocalGalleroTheme.current.typography.button,
) {
    GalleroButtonAppearance(
        modifier = modifier,
        style = config.background,
        accessibilityDescription = config.accessibilityDescription.stringTextValue(),
        contentColor = config.foreground.color,
        isVisible = config.visible,
        onClick = onClick,
        enabled = enabled,
        contentPadding = contentPadding,
    ) {
        DefaultButtonContent(config, typography, painter, vector, enabled)
    }
}

// region Helpers

@Composable
private fun GalleroButtonAppearance(
    modifier: Modifier,
    style: BackgroundStyle,
    accessibilityDescription: String?,
    contentColor: GalleroColor,
    isVisible: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable () -> Unit,
) {
    // Returning before composing the Button means an invisible button takes no space at all,
    // rather than being laid out blank.
    if (!isVisible) {
        return
    }

    // Both flags drive the type choice below, and isStrokeTransparent also decides later whether
    // an outlined button draws a border.
    val isFillTransparent = style.fillColor.isTransparent()
    val isStrokeTransparent = style.strokeColor.isTransparent()

    // The button type is recomputed whenever the fill, stroke or stroke width changes
    val type = remember(isFillTransparent, isStrokeTransparent, style.strokeWidth) {
        // The first matching branch wins. A transparent fill with a transparent stroke gives Text,
        // and so does a transparent fill with a zero width. A green fill with a gray 1.5 stroke
        // gives Outlined. A red fill with width 0 gives Shape. An opaque fill with a transparent
        // stroke and width 1.5 is still Outlined, but it gets no border below. A negative width
        // matches neither earlier branch and falls to Shape.
        when {
            isFillTransparent && (isStrokeTransparent || style.strokeWidth == 0.0) -> GalleroButtonType.Text
            style.strokeWidth > 0 -> GalleroButtonType.Outlined
            else -> GalleroButtonType.Shape
        }
    }

    // Shape and Outlined paint the fill colour as the background; when disabled, both fill and
    // content are dimmed to ContentAlpha.disabled. Text uses the text button colours, so only the
    // content colour is set.
    val buttonColors = when (type) {
        GalleroButtonType.Outlined,
        GalleroButtonType.Shape,
        -> {
            ButtonDefaults.buttonColors(
                backgroundColor = style.fillColor.colorOrPalette(),
                contentColor = contentColor.colorOrPalette(),
                disabledBackgroundColor = style.fillColor
                    .colorOrPalette()
                    .copy(alpha = ContentAlpha.disabled),
                disabledContentColor = contentColor.colorOrPalette().copy(alpha = ContentAlpha.disabled),
            )
        }
        GalleroButtonType.Text -> {
            ButtonDefaults.textButtonColors(
                contentColor = contentColor.colorOrPalette(),
                disabledContentColor = contentColor.colorOrPalette().copy(alpha = ContentAlpha.disabled),
            )
        }
    }

    // Description and role are attached only when a description exists; with null, this modifier
    // adds no semantics of its own.
    val composedModifier = modifier.semantics {
        if (accessibilityDescription != null) {
            contentDescription = accessibilityDescription
            role = Role.Button
        }
    }

    // Button expects a RowScope content lambda, so the plain content is wrapped. The scope is
    // unused, and the content becomes a single child of the button's row.
    val content: @Composable RowScope.() -> Unit = { content() }
    // Clicks are ignored while loading
    val onClick: () -> Unit = {
        if (!loading) {
            // The new local val is not in scope inside its own initializer, so this name still
            // resolves to the caller's handler and does not recurse.
            onClick()
        }
    }

    // Only Shape buttons rise when pressed, from 0 to 2 dp. Outlined and Text buttons stay flat in
    // every state.
    val elevation = when (type) {
        GalleroButtonType.Outlined -> {
            ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
            )
        }
        GalleroButtonType.Shape -> {
            ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 2.dp,
            )
        }
        GalleroButtonType.Text -> {
            ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
            )
        }
    }

    // The button stays enabled while loading so it keeps enabled colours during the spinner. For
    // example, enabled = false with loading = true draws an enabled button whose clicks the
    // wrapper above drops.
    Button(
        modifier = composedModifier,
        onClick = onClick,
        enabled = enabled || loading,
        elevation = elevation,
        shape = RoundedCornerShape(8.dp),
        border = if (type == GalleroButtonType.Outlined && !isStrokeTransparent) {
            BorderStroke(
                width = style.strokeWidth.dp,
                color = if (enabled) {
                    style.strokeColor.colorOrPalette()
                } else {
                    style.strokeColor.colorOrPalette().copy(alpha = ContentAlpha.disabled)
                },
            )
        } else {
            null
        },
        colors = buttonColors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Lays out the label first and, when allowed, a 20 dp icon after a 6 dp gap, all on one vertically
 * centred row; long labels are cut to one line with an ellipsis.
 */
@Composable
private fun DefaultButtonContent(
    configuration: ButtonConfiguration,
    typography: TextStyle,
    painter: Painter?,
    vector: ImageVector?,
    enabled: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = configuration.buttonTextValue(),
            style = typography.withShadow(configuration.foreground),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // An icon needs a painter or a vector plus foreground.iconVisible; when both a painter and
        // a vector are given, the painter is used.
        val hasIcon = (painter != null || vector != null) && configuration.foreground.iconVisible
        if (hasIcon) {
            Spacer(Modifier.width(6.dp))

            // This runs only when hasIcon holds, so a null painter means the vector is non-null
            // here. The vector painter is remembered only on that path.
            val selectedPainter = painter ?: rememberVectorPainter(vector!!)
            Icon(
                painter = selectedPainter,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = when {
                    // The tint follows the enabled flag only; this layout has no loading state.
                    enabled -> configuration.foreground.color.colorOrPalette()
                    else -> configuration.foreground.color.colorOrPalette().copy(alpha = ContentAlpha.disabled)
                },
            )
        }
    }
}

/**
 * Stacks an optional 24 dp icon above a one-line title, 6 dp apart and horizontally centred. With
 * loading, a spinner of the same 24 dp size replaces the icon, or overlays the title when there is
 * no icon.
 */
@Composable
private fun BarButtonContent(
    configuration: BarButtonConfiguration,
    typography: TextStyle,
    painter: Painter?,
    vector: ImageVector?,
    enabled: Boolean,
    loading: Boolean = false,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val hasIcon = (painter != null || vector != null) && configuration.icon.visible
        // A title that is hidden or blank, for example only spaces, is left out entirely. If
        // neither icon nor text is shown, nothing is drawn even while loading.
        val hasText = configuration.title.visible && configuration.title.text.isNotBlank()

        if (hasIcon) {
            // The spinner takes the icon's size and colour, so the column keeps its height when
            // loading toggles. The title below is still drawn normally in this case.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp,
                    color = configuration.icon.color.colorOrPalette(),
                )
            } else {
                val selectedPainter = painter ?: rememberVectorPainter(vector!!)
                Icon(
                    painter = selectedPainter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = when {
                        enabled -> configuration.icon.color.colorOrPalette()
                        else -> configuration.icon.color.colorOrPalette().copy(alpha = ContentAlpha.disabled)
                    },
                )
            }
        }

        if (hasText) {
            // The spinner is drawn over the title only when there is no icon to replace; otherwise
            // it sits in the icon slot above.
            if (!hasIcon && loading) {
                // Transparent title keeps the button size while the progress indicator is shown on top
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = configuration.title.styledTextValue(),
                        style = typography.withStyledText(configuration.title),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        color = GalleroColor(Color.Transparent).colorOrPalette(),
                    )
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        strokeWidth = 2.dp,
                        color = configuration.icon.color.colorOrPalette(),
                    )
                }
            } else {
                // The title uses its own configured colour, not the white content colour from
                // GalleroBarButton, and it is faded through the current LocalContentAlpha.
                Text(
                    text = configuration.title.styledTextValue(),
                    style = typography.withStyledText(configuration.title),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = configuration.title.color.colorOrPalette(),
                    modifier = Modifier.alpha(LocalContentAlpha.current),
                )
            }
        }
    }
}
// endregion

// region Preview

@Preview(showBackground = true)
@Composable
private fun ButtonPreview() {
    // Shows the three button types, each once enabled and once disabled, in a centred column.
    Column(
        Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GalleroButton(
            config = ButtonConfiguration().apply {
                text = "Shape enabled"
                visible = true
                foreground.color = GalleroColor(Color.White)
                background.fillColor = GalleroColor(Color.Red)
            },
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        GalleroButton(
            config = ButtonConfiguration().apply {
                text = "Outline enabled"
                visible = true
                foreground.color = GalleroColor(Color.Red)
                background.fillColor = GalleroColor(Color.Green)
                background.strokeColor = GalleroColor(Color.Gray)
                // A width above zero with a gray stroke makes this an Outlined button with a 1.5
                // dp border.
                background.strokeWidth = 1.5
            },
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        GalleroButton(
            config = ButtonConfiguration().apply {
                text = "Text enabled"
                visible = true
                foreground.color = GalleroColor(Color.Red)
                // With fill and stroke both transparent, this classifies as a Text button.
                background.fillColor = GalleroColor(Color.Transparent)
                background.strokeColor = GalleroColor(Color.Transparent)
            },
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        GalleroButton(
            config = ButtonConfiguration().apply {
                text = "Shape disabled"
                visible = true
                foreground.color = GalleroColor(Color.White)
                background.fillColor = GalleroColor(Color.Red)
            },
            onClick = {},
            enabled = false,
        )

        Spacer(Modifier.height(8.dp))

        GalleroButton(
            config = ButtonConfiguration().apply {
                text = "Outline disabled"
                visible = true
                foreground.color = GalleroColor(Color.Red)
                background.fillColor = GalleroColor(Color.Green)
                background.strokeColor = GalleroColor(Color.Gray)
                background.strokeWidth = 1.5
            },
            onClick = {},
            enabled = false,
        )

        Spacer(Modifier.height(8.dp))

        GalleroButton(
            config = ButtonConfiguration().apply {
                text = "Text disabled"
                visible = true
                foreground.color = GalleroColor(Color.Red)
                // Only the fill is set here, so the type depends on the default stroke colour and
                // width of ButtonConfiguration.
                background.fillColor = GalleroColor(Color.Transparent)
            },
            onClick = {},
            enabled = false,
        )

        Spacer(Modifier.height(8.dp))
    }
}

@Preview(showBackground = true)
@Composable
private fun BarButtonPreview() {
    // Shows bar buttons across the three types, with and without an icon, loading and disabled.
    Column(
        Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No painter or vector is passed, so hasIcon is false and only the title shows.
        GalleroBarButton(
            config = BarButtonConfiguration().apply {
                title.text = "Shape enabled"
                visible = true
                icon.color = GalleroColor(Color.White)
                background.fillColor = GalleroColor(Color.Red)
            },
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        // Without an icon, loading overlays the spinner on a transparent title, so the button
        // keeps its text-sized footprint.
        GalleroBarButton(
            config = BarButtonConfiguration().apply {
                title.text = "Shape enabled"
                visible = true
                icon.color = GalleroColor(Color.White)
                background.fillColor = GalleroColor(Color.Red)
            },
            loading = true,
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        // With the title hidden and a vector given, loading replaces the icon and leaves only the
        // spinner.
        GalleroBarButton(
            config = BarButtonConfiguration().apply {
                title.text = "Shape disabled"
                title.visible = false
                visible = true
                icon.color = GalleroColor(Color.White)
                background.fillColor = GalleroColor(Color.Red)
            },
            vector = Icons.Default.AddCircle,
            loading = true,
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        GalleroBarButton(
            config = BarButtonConfiguration().apply {
                title.text = "Outline enabled"
                visible = true
                icon.color = GalleroColor(Color.Red)
                title.color = GalleroColor(Color.Blue)
                background.fillColor = GalleroColor(Color.Green)
                background.strokeColor = GalleroColor(Color.Gray)
                background.strokeWidth = 1.5
            },
            vector = Icons.Default.AddCircle,
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        // With both an icon and a title, loading swaps the icon for the spinner while the title
        // stays visible.
        GalleroBarButton(
            config = BarButtonConfiguration().apply {
                title.text = "Outline enabled"
                visible = true
                icon.color = GalleroColor(Color.Red)
                background.fillColor = GalleroColor(Color.Green)
                background.strokeColor = GalleroColor(Color.Gray)
                background.strokeWidth = 1.5
            },
            loading = true,
            vector = Icons.Default.AddCircle,
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        GalleroBarButton(
            config = BarButtonConfiguration().apply {
                title.text = "Text enabled"
                visible = true
                icon.color = GalleroColor(Color.Red)
                background.fillColor = GalleroColor(Color.Transparent)
                background.strokeColor = GalleroColor(Color.Transparent)
            },
            vector = Icons.Default.AddCircle,
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        GalleroBarButton(
            config = BarButtonConfiguration().apply {
                title.text = "Text enabled"
                visible = true
                icon.color = GalleroColor(Color.Red)
                background.fillColor = GalleroColor(Color.Transparent)
                background.strokeColor = GalleroColor(Color.Transparent)
            },
            loading = true,
            vector = Icons.Default.AddCircle,
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        // Disabled with the title hidden, so only the dimmed icon is drawn.
        GalleroBarButton(
            config = BarButtonConfiguration().apply {
                title.text = "Shape disabled"
                title.visible = false
                visible = true
                icon.color = GalleroColor(Color.White)
                background.fillColor = GalleroColor(Color.Red)
            },
            vector = Icons.Default.AddCircle,
            enabled = false,
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        GalleroBarButton(
            config = BarButtonConfiguration().apply {
                title.text = "Outline disabled"
                visible = true
                icon.color = GalleroColor(Color.Red)
                title.color = GalleroColor(Color.Red)
                background.fillColor = GalleroColor(Color.Green)
                background.strokeColor = GalleroColor(Color.Gray)
                background.strokeWidth = 1.5
            },
            vector = Icons.Default.AddCircle,
            enabled = false,
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))

        // Only the fill is set, so the button type follows the default stroke colour and width of
        // BarButtonConfiguration.
        GalleroBarButton(
            config = BarButtonConfiguration().apply {
                title.text = "Text disabled"
                title.color = GalleroColor(Color.Blue)
                visible = true
                icon.color = GalleroColor(Color.Red)
                background.fillColor = GalleroColor(Color.Transparent)
            },
            vector = Icons.Default.AddCircle,
            enabled = false,
            onClick = {},
        )

        Spacer(Modifier.height(8.dp))
    }
}
// endregion
