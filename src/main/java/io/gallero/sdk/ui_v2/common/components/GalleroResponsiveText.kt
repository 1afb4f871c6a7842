/*
 * Shows one-line-by-default text that shrinks its font until the last line is no longer
 * ellipsized. Each layout result is checked, and each shrink cuts the remembered size by 10%. The
 * changed state recomposes the Text and lays it out again, which repeats until the text fits. It
 * also stops when another step would not stay above the floor of style.fontSize minus shrinkStep.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
public fun GalleroResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle,
    fontSize: TextUnit = style.fontSize,
    shrinkStep: Float = 8f,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1
) {
    // The state is remembered without a key, so a later change to the fontSize argument does not
    // reset the size that has already shrunk.
    var textSize by remember { mutableStateOf(fontSize) }
    // The floor comes from style.fontSize, not from the fontSize argument. For example, 16.sp with
    // a shrinkStep of 8 gives a floor of 8.sp.
    val minTextSize = TextUnit(style.fontSize.value.minus(shrinkStep), style.fontSize.type)
    val onTextLayout = remember(minTextSize) {
        { layoutResult: TextLayoutResult ->
            // Shrink the text while the last line is cut off, but not below the minimum size
            if (layoutResult.isLineEllipsized(layoutResult.lineCount - 1)) {
                // Starting from 16sp with an 8sp floor, the size goes 14.4, 12.96, 11.66, 10.50,
                // 9.45 and 8.50. It stops there because 8.50 × 0.9 = 7.65 is below the floor.
                if (minTextSize < textSize * 0.9f) {
                    textSize *= 0.9f
                }
            }
        }
    }
    // Only the font style, weight, family and line height are taken from style, while the size
    // always comes from the shrinking state.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = textSize,
        fontStyle = style.fontStyle,
        fontWeight = style.fontWeight,
        fontFamily = style.fontFamily,
        textAlign = textAlign,
        lineHeight = style.lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}
