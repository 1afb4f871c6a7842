/*
 * Holds sixteen named UI theme colors, each a GalleroColor built from a hex string with false as
 * its second argument. A Palette comes from the defaults, from a Map keyed by the property names
 * through the companion's colorOf, or from a Parcel. toJson writes the hex strings back under
 * those same names. colorMap offers lookup by name, but it is built once in the initializer, so it
 * only reflects the values the object was constructed with.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class Palette(
    var sbColorPrimary: GalleroColor = GalleroColor("#C8193C", false),
    var sbColorPrimaryDisabled: GalleroColor = GalleroColor("#F5F5F5", false),
    var sbColorNegative: GalleroColor = GalleroColor("#FF3737", false),
    var sbColorPositive: GalleroColor = GalleroColor("#4EFFB4", false),
    var sbColorWarning: GalleroColor = GalleroColor("#FFCE5C", false),
    var sbColorSecondary: GalleroColor = GalleroColor("#FFEDEE", false),
    var sbColorSecondaryDisabled: GalleroColor = GalleroColor("#F5F5F5", false),
    var sbColorOnPrimary: GalleroColor = GalleroColor("#FFFFFF", false),
    var sbColorOnSecondary: GalleroColor = GalleroColor("#C8193C", false),
    var sbColorSurface: GalleroColor = GalleroColor("#FFFFFF", false),
    var sbColorOutline: GalleroColor = GalleroColor("#EFEFEF", false),
    var sbColorOnSurfaceVariant: GalleroColor = GalleroColor("#707070", false),
    var sbColorOnSurface: GalleroColor = GalleroColor("#000000", false),
    var sbColorSurfaceLow: GalleroColor = GalleroColor("#00000026", false),
    var sbColorSurfaceHigh: GalleroColor = GalleroColor("#0000007A", false),
    var sbColorModalOverlay: GalleroColor = GalleroColor("#000000A3", false),
) : Parcelable {

    /**
     * Reads each property from source under its own name; any absent key takes the same hex
     * default as the primary constructor, so an empty map yields the default hex strings, and keys
     * not listed here are ignored.
     */
    constructor(source: Map<String, Any?>) : this(
        sbColorPrimary = colorOf(source, "sbColorPrimary", "#C8193C"),
        sbColorPrimaryDisabled = colorOf(source, "sbColorPrimaryDisabled", "#F5F5F5"),
        sbColorNegative = colorOf(source, "sbColorNegative", "#FF3737"),
        sbColorPositive = colorOf(source, "sbColorPositive", "#4EFFB4"),
        sbColorWarning = colorOf(source, "sbColorWarning", "#FFCE5C"),
        sbColorSecondary = colorOf(source, "sbColorSecondary", "#FFEDEE"),
        sbColorSecondaryDisabled = colorOf(source, "sbColorSecondaryDisabled", "#F5F5F5"),
        sbColorOnPrimary = colorOf(source, "sbColorOnPrimary", "#FFFFFF"),
        sbColorOnSecondary = colorOf(source, "sbColorOnSecondary", "#C8193C"),
        sbColorSurface = colorOf(source, "sbColorSurface", "#FFFFFF"),
        sbColorOutline = colorOf(source, "sbColorOutline", "#EFEFEF"),
        sbColorOnSurfaceVariant = colorOf(source, "sbColorOnSurfaceVariant", "#707070"),
        sbColorOnSurface = colorOf(source, "sbColorOnSurface", "#000000"),
        sbColorSurfaceLow = colorOf(source, "sbColorSurfaceLow", "#00000026"),
        sbColorSurfaceHigh = colorOf(source, "sbColorSurfaceHigh", "#0000007A"),
        sbColorModalOverlay = colorOf(source, "sbColorModalOverlay", "#000000A3"),
    )

    // Snapshot of the colors taken at construction; later setter calls do not update it
    @IgnoredOnParcel
    val colorMap: Map<String, GalleroColor> = mapOf(
        "sbColorPrimary" to sbColorPrimary,
        "sbColorPrimaryDisabled" to sbColorPrimaryDisabled,
        "sbColorNegative" to sbColorNegative,
        "sbColorPositive" to sbColorPositive,
        "sbColorWarning" to sbColorWarning,
        "sbColorSecondary" to sbColorSecondary,
        "sbColorSecondaryDisabled" to sbColorSecondaryDisabled,
        "sbColorOnPrimary" to sbColorOnPrimary,
        "sbColorOnSecondary" to sbColorOnSecondary,
        "sbColorSurface" to sbColorSurface,
        "sbColorOutline" to sbColorOutline,
        "sbColorOnSurfaceVariant" to sbColorOnSurfaceVariant,
        "sbColorOnSurface" to sbColorOnSurface,
        "sbColorSurfaceLow" to sbColorSurfaceLow,
        "sbColorSurfaceHigh" to sbColorSurfaceHigh,
        "sbColorModalOverlay" to sbColorModalOverlay
    )

    /**
     * Writes the same sixteen keys the map constructor reads. Only hexString is stored, so the
     * second GalleroColor argument is not kept; the map constructor always passes false for it.
     */
    fun toJson(): JSONObject {
        // A new JSONObject is built on every call, so callers can change the result without
        // affecting this Palette.
        val json = JSONObject()

        // Each key string must match the one colorOf is given in the map constructor for a value
        // written here to be found again when a map is read back.
        json.put("sbColorPrimary", sbColorPrimary.hexString)
        json.put("sbColorPrimaryDisabled", sbColorPrimaryDisabled.hexString)
        json.put("sbColorNegative", sbColorNegative.hexString)
        json.put("sbColorPositive", sbColorPositive.hexString)
        json.put("sbColorWarning", sbColorWarning.hexString)
        json.put("sbColorSecondary", sbColorSecondary.hexString)
        json.put("sbColorSecondaryDisabled", sbColorSecondaryDisabled.hexString)
        json.put("sbColorOnPrimary", sbColorOnPrimary.hexString)
        json.put("sbColorOnSecondary", sbColorOnSecondary.hexString)
        json.put("sbColorSurface", sbColorSurface.hexString)
        json.put("sbColorOutline", sbColorOutline.hexString)
        json.put("sbColorOnSurfaceVariant", sbColorOnSurfaceVariant.hexString)
        json.put("sbColorOnSurface", sbColorOnSurface.hexString)
        json.put("sbColorSurfaceLow", sbColorSurfaceLow.hexString)
        json.put("sbColorSurfaceHigh", sbColorSurfaceHigh.hexString)
        json.put("sbColorModalOverlay", sbColorModalOverlay.hexString)

        // Reflects the current property values, which may differ from colorMap if a setter ran
        // after construction.
        return json
    }

    /**
     * colorOf sits in the companion because the arguments of the secondary constructor's this(...)
     * call are evaluated before an instance exists, where instance members cannot be called.
     */
    companion object {
        /**
         * Picks the source value when the key is present, else the default; for source =
         * mapOf("sbColorPrimary" to "#112233") the primary color is built from "#112233" while
         * sbColorWarning falls back to "#FFCE5C".
         */
        private fun colorOf(source: Map<String, Any?>, key: String, default: String): GalleroColor {
            @Suppress("UNCHECKED_CAST")
            return if (source.containsKey(key)) {
                // FORWARD ERROR: if the source does not contain a valid color value for the given key, the app will crash
                GalleroColor(source[key] as String, false)
            } else {
                // Reached only when the key is absent from source; a key that is present takes the
                // first branch, whatever its value.
                GalleroColor(default, false)
            }
        }
    }
}
