/*
 * Adds text-shadow helpers to TextStyle: the StyledText and ForegroundStyle overloads read their
 * useShadow flag and pass it to the Boolean overload, which applies the no-argument version only
 * when the flag is true. A preview renders one heading with the shadow, and withDefaultFontFamily
 * fills in a font family for GalleroTypography's secondary constructor. JvmName fixes the
 * Java-facing class name of these top-level functions.
 */
@file:JvmName("GalleroTypographyKt")

package io.gallero.sdk.ui_v2.common.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.StyledText

/**
 * One shared shadow: black at 35% alpha, offset 3 down and 0 across, blurred by 3.
 */
private val textShadow = Shadow(
    color = Color.Black.copy(alpha = 0.35f),
    offset = Offset(0.0f, 3.0f),
    blurRadius = 3.0f
)

@Composable
fun TextStyle.withShadow(galleroTextStyle: StyledText): TextStyle {
    return withShadow(galleroTextStyle.useShadow)
}

@Composable
fun TextStyle.withShadow(galleroForegroundStyle: ForegroundStyle): TextStyle {
    return withShadow(galleroForegroundStyle.useShadow)
}

/**
 * When useShadow is false the receiver comes back unchanged, so any shadow it already had is kept;
 * when true, that shadow is replaced.
 */
@Composable
fun TextStyle.withShadow(useShadow: Boolean): TextStyle {
    var typographyStyle = this
    if (useShadow) {
        typographyStyle = typographyStyle.withShadow()
    }
    return typographyStyle
}

/**
 * copy changes only the shadow field; size, weight and font family stay as they were.
 */
@Composable
fun TextStyle.withShadow(): TextStyle {
    return copy(shadow = textShadow)
}

@Preview
@Composable
private fun textWithShadow() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(
                Color(android.graphics.Color.parseColor("#fff1b5"))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The text colour matches the box background, so the glyphs stand out only through the
        // shadow.
        Text(
            text = "Hello World!",
            modifier = Modifier
                .align(Alignment.Center),

            color = Color(android.graphics.Color.parseColor("#fff1b5")),
            style = GalleroTypography()
                .h1
                .withShadow()
        )
    }
}

/**
 * A family already set on the style wins, and the same instance is returned. For example, the
 * default h1 has no family, so with SansSerif as the default it comes back as a copy using
 * SansSerif.
 */
internal fun TextStyle.withDefaultFontFamily(defaultFontFamily: FontFamily?): TextStyle {
    if (fontFamily != null) {
        return this
    }
    return copy(fontFamily = defaultFontFamily)
}
