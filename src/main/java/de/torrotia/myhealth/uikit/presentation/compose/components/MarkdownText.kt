/*
 * Renders a Markdown string with the Compose rich-text library, styled from the corporate
 * typography and colors. MarkdownText sets up a MaterialTheme whose bodyLarge is the body style,
 * then passes RichText a RichTextStyle built by getStyle, and the Markdown content is drawn inside
 * it. getStyle picks a text style for each heading level, colors and underlines links, and
 * replaces unordered list markers with Bullet, a small filled circle.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.halilibo.richtext.markdown.Markdown
import com.halilibo.richtext.ui.BasicRichText
import com.halilibo.richtext.ui.ListStyle
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.ui.UnorderedMarkers
import com.halilibo.richtext.ui.material3.RichText
import com.halilibo.richtext.ui.string.RichTextStringStyle

import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.uicomposables.theme.support.LocalCorporateTypography

/**
 * Draws a 5dp filled circle with 20dp of padding on each side and 10dp on top.
 */
@Composable
private fun Bullet(color: Color) {
    Canvas(
        modifier =
            Modifier
                .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                .size(5.dp)
    ) {
        drawCircle(color)
    }
}

@Composable
fun MarkdownText(
    content: String,
    modifier: Modifier = Modifier,
    titleTextStyle: TextStyle = LocalCorporateTypography.current.headline3,
    headlineTextStyle: TextStyle = LocalCorporateTypography.current.headline5,
    headlineDefaultTextStyle: TextStyle = LocalCorporateTypography.current.body1,
    linkStyleColor: Color = corporateColorScheme.onBackground,
    bodyTextStyle: TextStyle = LocalCorporateTypography.current.body2,
    bulletPointColor: Color = corporateColorScheme.onBackground
) {
    // Only bodyLarge is set, so the other Typography slots keep their Material defaults inside
    // this scope.
    MaterialTheme(
        typography = Typography(bodyLarge = bodyTextStyle)
    ) {
            RichText(
                modifier = modifier,
                style = getStyle(
                    titleTextStyle,
                    headlineTextStyle,
                    headlineDefaultTextStyle,
                    linkStyleColor,
                    bulletPointColor
                )
            ) {
                Markdown(content)
            }
    }
}

private fun getStyle(
    title: TextStyle,
    headline: TextStyle,
    headlineDefaultTextStyle: TextStyle,
    linkStyleColor: Color,
    bulletPointColor: Color
): RichTextStyle {
    return RichTextStyle(
        listStyle = ListStyle(
            unorderedMarkers = {
                UnorderedMarkers {
                    // Every unordered list level uses this same marker, whatever the nesting
                    // depth.
                    Bullet(color = bulletPointColor)
                }
            }
        ),
        headingStyle = { level, textStyle ->
            val headLineStyle = when (level) {
                1 -> title
                2 -> headline
                else -> headlineDefaultTextStyle
            }

            textStyle.merge(headLineStyle)
        },
        stringStyle = RichTextStringStyle(linkStyle = SpanStyle(color = linkStyleColor, textDecoration = TextDecoration.Underline))
    )
}
