/*
 * Draws an optional camera hint as a clipped surface at least 24dp tall. The surface takes its
 * fill and border from the BackgroundStyle and holds centered, ellipsized text. The text style
 * starts from the theme's base typography, is recolored from the StyledText, and is then adjusted
 * by withStyledText. Text padding grows with the stroke width, so the text stays clear of the
 * border.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.StyledText
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.styledTextValue

@Composable
internal fun GalleroCameraHint(
    modifier: Modifier = Modifier,
    visible: Boolean,
    background: BackgroundStyle,
    text: StyledText,
    useSafeArea: Boolean = false,
    shape: Shape = RoundedCornerShape(size = 4.dp),
) {
    // When visible is false the function emits nothing, so the hint takes no space in the layout.
    if (visible) {
        val hintText = text.styledTextValue()

        // Merging descendants lets accessibility services treat the surface and its text as one
        // node.
        val cameraHintModifier = modifier
            .sizeIn(minHeight = 24.dp)
            .clip(shape)
            .semantics(mergeDescendants = true) {}

        val borderStroke = background.run {
            // A border is built only when the width is positive and the color is not transparent.
            // For example, a width of 0.0 yields null, so the Surface draws no border.
            if (strokeWidth > 0.0 && !strokeColor.isTransparent()) {
                BorderStroke(width = strokeWidth.dp, color = strokeColor.colorOrPalette())
            } else {
                null
            }
        }

        Surface(
            modifier = cameraHintModifier,
            shape = shape,
            color = background.fillColor.colorOrPalette(),
            border = borderStroke,
            elevation = 0.dp,
        ) {
            // If text.visible is false, the surface is still drawn empty at its minimum height.
            if (text.visible) {
                // The safeContentArea modifier is applied only when useSafeArea is set, with its
                // start and top sides disabled.
                val positionModifier = if (useSafeArea) {
                    Modifier.safeContentArea(
                        start = false,
                        top = false,
                    )
                } else {
                    Modifier
                }
                // Padding is the stroke width plus a base amount. For example, a stroke of 1.5
                // gives 9.5dp horizontally and 5.5dp vertically.
                Text(
                    modifier = Modifier
                        .then(positionModifier)
                        .padding(
                            horizontal = background.strokeWidth.dp + 8.dp,
                            vertical = background.strokeWidth.dp + 4.dp,
                        )
                        .wrapContentHeight(Alignment.CenterVertically),
                    text = hintText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalGalleroTheme.current.typography.base
                        .copy(color = text.color.colorOrPalette())
                        .withStyledText(text),
                )
            }
        }
    }
}
