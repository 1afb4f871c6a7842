/*
 * Provides one named text composable for each entry of the corporate typography that the theme
 * attaches to MaterialTheme.typography. Each public function reads its own style, replaces only
 * the hyphens field with the caller's value, and hands that style with the other caller arguments
 * unchanged to the private CorporateText. CorporateText is the only place that calls the Material
 * 3 Text, so a change to how all of these styles draw belongs there. All public functions share
 * one parameter list and the same defaults: no alignment override, an empty layout callback, no
 * line limit, clipped overflow and automatic hyphens.
 */
package de.torrotia.uicomposables.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import de.torrotia.uicomposables.theme.corporate

/**
 * Draws text in the display1 style. Only text and color are required, so Display1(text = "Hi",
 * color = c) renders with no line limit, clipped overflow and automatic hyphens.
 */
@Composable
fun Display1(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    // Reading MaterialTheme.typography links this style to the enclosing theme, and the copy is
    // rebuilt on each recomposition. copy changes hyphens only and keeps every other field of
    // display1, so the default Hyphens.Auto replaces whatever hyphens value the theme style itself
    // sets.
    val textStyle = MaterialTheme.typography.corporate.display1.copy(
        hyphens = hyphens
    )
    // textStyle is the only derived argument. Everything else is passed through as received, so a
    // caller's modifier, alignment and callback reach Text exactly as given.
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Same contract and defaults as Display1, but uses the display2 style.
 */
@Composable
fun Display2(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    // Passing Hyphens.None gives display2 with hyphenation off, while size, weight and every other
    // field stay as the theme defines them.
    val textStyle = MaterialTheme.typography.corporate.display2.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for display3. Because the parameter list matches the other wrappers, a call site can
 * switch style by changing only the function name.
 */
@Composable
fun Display3(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    // hyphens is the only style field a caller can override here, so this function gives no way to
    // change the font size or weight of display3 for one call site.
    val textStyle = MaterialTheme.typography.corporate.display3.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for headline1. The maxLine default of Int.MAX_VALUE puts no bound on the line count, so
 * long text wraps onto as many lines as the available width requires.
 */
@Composable
fun Headline1(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.headline1.copy(
        hyphens = hyphens
    )
    // With maxLine = 2 and overflow = TextOverflow.Ellipsis, a headline that needs four lines is
    // cut after the second line, which ends in an ellipsis. With the default Clip, the text after
    // the limit is simply not shown.
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for headline2, with the shared parameter set.
 */
@Composable
fun Headline2(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.headline2.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for headline3, with the shared parameter set.
 */
@Composable
fun Headline3(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.headline3.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for headline4. onTextLayout defaults to an empty lambda rather than null. After layout
 * it receives the TextLayoutResult, which a caller can read, for example through
 * hasVisualOverflow, to detect text that the line limit cut off.
 */
@Composable
fun Headline4(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.headline4.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for headline5, with the shared parameter set.
 */
@Composable
fun Headline5(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.headline5.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for headline6, with the shared parameter set.
 */
@Composable
fun Headline6(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    // Like every wrapper, this builds a new TextStyle from the theme entry instead of changing the
    // entry, so the headline6 value in the theme stays the same for other callers.
    val textStyle = MaterialTheme.typography.corporate.headline6.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for subhead1, with the shared parameter set.
 */
@Composable
fun Subhead1(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.subhead1.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for subhead2, with the shared parameter set.
 */
@Composable
fun Subhead2(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.subhead2.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for body1, with the shared parameter set.
 */
@Composable
fun Body1(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.body1.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for body2, with the shared parameter set.
 */
@Composable
fun Body2(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.body2.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for button1. It only draws text in that style and adds no click handling; any
 * interaction has to come from the modifier or an enclosing composable.
 */
@Composable
fun Button1(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.button1.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for button2, drawing styled text only.
 */
@Composable
fun Button2(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.button2.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for button3, drawing styled text only.
 */
@Composable
fun Button3(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.button3.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for caption, with the shared parameter set.
 */
@Composable
fun Caption(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.caption.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for overline, with the shared parameter set.
 */
@Composable
fun Overline(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.overline.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for the characterSequence entry of the corporate typography. It takes the same single
 * String as the other wrappers and applies no per-character handling of its own.
 */
@Composable
fun CharacterSequence(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.characterSequence.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Variant for labelSmall, read from the corporate typography rather than from the Material
 * labelSmall.
 */
@Composable
fun LabelSmall(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    hyphens: Hyphens = Hyphens.Auto
) {
    val textStyle = MaterialTheme.typography.corporate.labelSmall.copy(
        hyphens = hyphens
    )
    CorporateText(
        text = text,
        color = color,
        textStyle = textStyle,
        modifier = modifier,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        maxLine = maxLine,
        overflow = overflow
    )
}

/**
 * Single rendering path for every wrapper. It maps the singular maxLine parameter onto Text's
 * maxLines and passes the prepared style as style. Its own defaults for modifier, textAlign and
 * onTextLayout never take effect for the wrappers in this file, because each wrapper passes every
 * argument explicitly.
 */
@Composable
private fun CorporateText(
    text: String,
    color: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    maxLine: Int,
    overflow: TextOverflow
) {
    // The color argument is applied on top of the style, and Text falls back to the style's own
    // color only when color is Color.Unspecified. Compose requires maxLines to be at least 1, so a
    // maxLine of 0 or less from any wrapper fails here during composition.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLine,
        onTextLayout = onTextLayout,
        style = textStyle
    )
}
