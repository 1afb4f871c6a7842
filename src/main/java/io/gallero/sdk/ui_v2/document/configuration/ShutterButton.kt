/*
 * Describes a camera shutter button's settings and converts them to and from a map or a
 * JSONObject. The JSON constructor turns the object into a map through toMap and hands it to the
 * map constructor. toJson writes the same four keys back, with colors as their hex strings.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.GalleroColor

import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
data class ShutterButton(
    var enabledInAutoSnappingMode: Boolean = true,
    var accessibilityDescription: String = "?accessibilityDescriptionCameraShutterButton",
    var outerColor: GalleroColor = GalleroColor("?sbColorOnPrimary", false),
    var innerColor: GalleroColor = GalleroColor("?sbColorOnPrimary", false),
) : Parcelable {

    /**
     * Each absent key falls back to the primary constructor's default. A key that is present but
     * holds null or a value of another type makes its cast throw.
     */
    constructor(source: Map<String, *>) : this(
        enabledInAutoSnappingMode = if (source.containsKey("enabledInAutoSnappingMode")) source["enabledInAutoSnappingMode"] as Boolean else true,
        accessibilityDescription = if (source.containsKey("accessibilityDescription")) source["accessibilityDescription"] as String else "?accessibilityDescriptionCameraShutterButton",
        outerColor = if (source.containsKey("outerColor")) GalleroColor(source["outerColor"] as String, false) else GalleroColor("?sbColorOnPrimary", false),
        innerColor = if (source.containsKey("innerColor")) GalleroColor(source["innerColor"] as String, false) else GalleroColor("?sbColorOnPrimary", false)
    )
    @Throws(JSONException::class)
    constructor(json: JSONObject): this(source = json.toMap())

    @Throws(JSONException::class)
    fun toJson() : JSONObject {
        val json = JSONObject()
        json.put("enabledInAutoSnappingMode", enabledInAutoSnappingMode)
        json.put("accessibilityDescription", accessibilityDescription)
        // Colors are stored as strings, the same form the map constructor reads back into
        // GalleroColor.
        json.put("outerColor", outerColor.hexString)
        json.put("innerColor", innerColor.hexString)
        return json
    }

    companion object {
        /**
         * JvmStatic lets Java call default() as a static method, which returns a new instance
         * built entirely from the primary defaults.
         */
        @JvmStatic
        fun default(): ShutterButton = ShutterButton()
    }
}
