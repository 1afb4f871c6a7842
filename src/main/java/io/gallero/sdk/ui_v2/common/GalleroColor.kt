/*
 * Wraps a color given either as a hex string or as a theme reference starting with "?", and
 * resolves it to a Compose Color on demand. Hex values are stored as #AARRGGBB, the order
 * Android's parseColor reads, while hexString hands them out as #RRGGBBAA. A parsed or looked-up
 * Color is cached in a field that parceling, equality and hashing all leave out.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import android.graphics.Color as AndroidColor

@Stable
@Parcelize
class GalleroColor(internal val value: String): Parcelable {
    /**
     * Int and Compose Color inputs are already ARGB, so they are formatted straight to #AARRGGBB
     * without reordering.
     */
    constructor(color: Int) : this(color.asHexARGB())
    constructor(color: Color) : this(color.toArgb().asHexARGB())
    /**
     * With isArgb false, a nine-character hex is read as #RRGGBBAA and reordered; seven-character
     * hex and theme references pass through unchanged.
     */
    constructor(color: String, isArgb: Boolean) : this(
        if (color.isArgbColorString() && !isArgb) {
            moveAlphaToFront(color)
        } else { color }
    )

    @IgnoredOnParcel
    private var cachedColor: Color? = null

    private val isParsable: Boolean
        get() = value.isValidColorString()

    private val isThemeReference: Boolean
        get() = value.startsWith("?")

    /**
     * Hex strings are parsed before any theme lookup, and anything else throws. A parsed hex result
     * is cached; theme references are looked up on every call and the latest result is cached.
     */
    @Composable
    @ReadOnlyComposable
    fun colorOrPalette(): Color {
        val cached = cachedColor
        if (cached != null && !isThemeReference) return cached

        if (isParsable) {
            val parsed = Color(this.toArgb())
            cachedColor = parsed
            return parsed
        }
        if (isThemeReference) {
            val referencedColor = LocalGalleroTheme.current.paletteColor(value)
            cachedColor = referencedColor
            return referencedColor
        }
        throw IllegalArgumentException("Invalid color string: $value")
    }

    @Composable
    @ReadOnlyComposable
    fun isTransparent() = colorOrPalette().alpha == 0f

    /**
     * Only hex values can be parsed here; a theme reference throws unless colorOrPalette has
     * already cached its resolved color.
     */
    fun toArgb(): Int {
        cachedColor?.let { return it.toArgb() }

        if (isParsable) {
            val parsedColor = AndroidColor.parseColor(value)
            cachedColor = Color(parsedColor)
            return parsedColor
        }
        throw IllegalArgumentException("Invalid color string: $value")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleroColor) return false

        if (value != other.value) return false

        return true
    }

    val hexString: String get() = toHexString()

    fun toHexString(): String =
        if (isParsable) {
            moveAlphaToEnd(value)
        } else value

    /**
     * Hashes only value, matching equals, so the cached Color affects neither.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "GalleroColor(value=$value)"
    }

    companion object {
        // "#AARRGGBB" -> "#RRGGBBAA"
        private fun moveAlphaToEnd(color: String): String =
            if (color.isArgbColorString()) {
                val alpha = color.substring(1, 3)
                val argb = color.substring(3)
                "#$argb$alpha"
            } else color

        // "#RRGGBBAA" -> "#AARRGGBB"
        private fun moveAlphaToFront(color: String): String =
            if (color.isArgbColorString()) {
                val argb = color.substring(1, 7)
                val alpha = color.substring(7)
                "#$alpha$argb"
            } else color

        /**
         * Widening to Long sign-extends negative colors, and the mask keeps only the low 32 bits,
         * so -1 formats as "#FFFFFFFF".
         */
        private fun Int.asHexARGB() = "#%08X".format(0xFFFFFFFF and this.toLong())
    }
}
