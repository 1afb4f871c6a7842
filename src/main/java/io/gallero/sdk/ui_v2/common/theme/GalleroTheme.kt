package io.gallero.sdk.ui_v2.common.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.Palette
import io.gallero.sdk.ui_v2.common.StyledText

/**
 * Looks up the texts of the screens by key; a key with no text is shown as it is.
 */
@Immutable
class Localization(private val strings: Map<String, String>) {
    fun localize(key: String): String = strings[key] ?: key
}

/**
 * What the screens read from LocalGalleroTheme: the palette that "?name" colours resolve against,
 * the localized texts and the text styles. With no palette, the default Palette() is used.
 */
@Immutable
class GalleroTheme(
    palette: Palette?,
    val localization: Localization,
    val typography: GalleroTypography = GalleroTypography(),
) {
    val palette: Palette = palette ?: Palette()

    /**
     * Resolves a "?name" reference (or a bare name) against the palette; an unknown name throws.
     */
    @Composable
    @ReadOnlyComposable
    fun paletteColor(reference: String): Color {
        val name = reference.removePrefix("?")
        val color = requireNotNull(palette.colorMap[name]) { "Unknown palette color: $reference" }
        return color.colorOrPalette()
    }
}

val LocalGalleroTheme = staticCompositionLocalOf {
    GalleroTheme(palette = Palette(), localization = Localization(emptyMap()))
}

@Composable
@ReadOnlyComposable
fun paletteColor(selector: (Palette) -> GalleroColor): Color =
    selector(LocalGalleroTheme.current.palette).colorOrPalette()

/**
 * The text's colour and, when asked for, the shared shadow.
 */
@Composable
fun TextStyle.withStyledText(styledText: StyledText): TextStyle =
    copy(color = styledText.color.colorOrPalette()).withShadow(styledText.useShadow)

private const val DIMMED_ALPHA = 0.5f

fun Modifier.alphaDimIf(dim: Boolean): Modifier = if (dim) alpha(DIMMED_ALPHA) else this

fun Color.alphaDimIf(dim: Boolean): Color = if (dim) copy(alpha = alpha * DIMMED_ALPHA) else this
