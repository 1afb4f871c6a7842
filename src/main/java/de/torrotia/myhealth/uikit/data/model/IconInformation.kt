/*
 * Describes an icon that is read from JSON and passed between Android components as a Parcelable,
 * and picks the SVG reference and tint that fit it. A TEMPLATE icon uses its single svgRef and
 * takes the caller's tint. An ORIGINAL icon takes its SVG from the light or dark ThemedIcon that
 * matches the UI mode, and it ignores any tint.
 */
package de.torrotia.myhealth.uikit.data.model

import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue

import de.torrotia.corporatetheme.theme.Theme

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class IconInformation @JsonCreator constructor(
    @JsonProperty("type")
    val type: Type,
    @JsonProperty("svgRef")
    val svgRef: String? = null,
    @JsonProperty("light")
    val light: ThemedIcon? = null,
    @JsonProperty("dark")
    val dark: ThemedIcon? = null,
) : Parcelable {

    enum class Type(@JsonValue val value: String) {
        TEMPLATE("template"),
        ORIGINAL("original"),
    }

    /**
     * Builds a tint filter only for a TEMPLATE icon with a non-null tint. A null tint or an
     * ORIGINAL icon gives null.
     */
    fun getMatchingColorFilter(
        tint: Color?,
    ): ColorFilter? {
        return when (type) {
            Type.TEMPLATE -> {
                tint?.let {
                    ColorFilter.tint(color = it)
                }
            }
            Type.ORIGINAL -> {
                null
            }
        }
    }

    /**
     * Applies the same rule to a packed ARGB int: a TEMPLATE icon passes the tint through and an
     * ORIGINAL icon gives null.
     */
    @ColorInt
    fun getMatchingTintColor(
        @ColorInt tint: Int?,
    ): Int? {
        return when (type) {
            Type.TEMPLATE -> {
                tint
            }
            Type.ORIGINAL -> {
                null
            }
        }
    }

    fun getMatchingTintColor(
        tint: Color?,
    ): Color? {
        return when (type) {
            Type.TEMPLATE -> {
                tint
            }
            Type.ORIGINAL -> {
                null
            }
        }
    }

    /**
     * Maps true to LIGHT and false to DARK, then resolves the reference through the uiMode
     * overload.
     */
    fun getMatchingSvgReference(lightVersion: Boolean): String? {
        return getMatchingSvgReference(
            if (lightVersion)
                Theme.UserInterfaceMode.LIGHT
            else
                Theme.UserInterfaceMode.DARK
        )
    }

    /**
     * A TEMPLATE icon ignores uiMode and returns svgRef, which may be null. An ORIGINAL icon
     * returns the svgRef of the matching variant, or null when that variant is absent.
     */
    fun getMatchingSvgReference(uiMode: Theme.UserInterfaceMode): String? {
        return when (type) {
            Type.TEMPLATE -> {
                svgRef
            }
            Type.ORIGINAL -> {
                when (uiMode) {
                    Theme.UserInterfaceMode.LIGHT -> {
                        light?.svgRef ?: return null
                    }
                    Theme.UserInterfaceMode.DARK -> {
                        dark?.svgRef ?: return null
                    }
                }
            }
        }
    }
}
