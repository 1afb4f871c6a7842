/*
 * Shows a hint made of an optional tinted icon and up to two lines of styled text, inside a
 * clipped Surface whose fill and optional border come from the background style. Nothing is
 * composed while show is false. The border appears only when the stroke has a positive width and a
 * colour that is not transparent. Content sits in a row padded by 16dp, and the safe content area
 * is applied only when safeContent is true.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.IconStyle
import io.gallero.sdk.ui_v2.common.StyledText
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.styledTextValue

/**
 * UI Component for showing an icon alongside a text hint.
 */
@Composable
public fun GalleroIconHint(
    modifier: Modifier = Modifier,
    show: Boolean,
    icon: IconStyle,
    iconImage: Painter,
    background: BackgroundStyle,
    safeContent: Boolean = true,
    text: StyledText,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
) {
    // Returning early composes nothing, so a hidden hint takes up no layout space at all.
    if (!show) return

    // The clip uses the same shape as the Surface, so content cannot draw past rounded corners.
    // Merging semantics exposes the icon and the text as one accessibility node.
    val modifierOuter: Modifier = modifier
        .sizeIn(minHeight = 24.dp)
        .clip(shape)
        .semantics(mergeDescendants = true) {}

    // A stroke width of 0.0, or a transparent stroke colour, gives null, and the Surface then
    // draws no border.
    val borderStroke: BorderStroke? =
        if (background.strokeWidth > 0.0 && !background.strokeColor.isTransparent()) {
            // strokeWidth is read as a count of dp, so 1.5 becomes a 1.5dp border.
            BorderStroke(
                width = background.strokeWidth.dp,
                color = background.strokeColor.colorOrPalette()
            )
        } else {
            null
        }

    Surface(
        modifier = modifierOuter,
        shape = shape,
        color = background.fillColor.colorOrPalette(),
        border = borderStroke,
    ) {
        // Top alignment keeps the icon level with the first line when the text wraps to its second
        // line.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .then(if (safeContent) Modifier.safeContentArea(false, false) else Modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (icon.visible) {
                Icon(
                    painter = iconImage,
                    contentDescription = "",
                    modifier = Modifier.wrapContentSize(),
                    tint = icon.color.colorOrPalette(),
                )
                // Padding on an empty Spacer sizes it to 8dp on each side, which puts a 16dp gap
                // between the icon and the text.
                Spacer(Modifier.padding(8.dp))
            }
            if (text.visible) {
                // fillMaxWidth takes the width left over after the icon. The style starts from the
                // theme's body typography, replaces the colour, and is then passed through
                // withStyledText.
                Text(
                    text = text.styledTextValue(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalGalleroTheme.current.typography.body
                        .copy(color = text.color.colorOrPalette())
                        .withStyledText(text)
                )
            }
        }
    }
}
