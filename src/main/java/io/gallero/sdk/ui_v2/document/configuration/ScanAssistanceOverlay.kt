/*
 * Holds the settings of the scan assistance overlay: whether it is shown, and its background and
 * foreground colors. It is built from defaults, from a map keyed by property name, or from a
 * JSONObject converted to that map. toJson writes the same three keys back.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.GalleroColor
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class ScanAssistanceOverlay(
    var visible: Boolean = true,
    var backgroundColor: GalleroColor = GalleroColor(
        color = "?sbColorModalOverlay",
        false
    ),
    var foregroundColor: GalleroColor = GalleroColor(
        color = "?sbColorSurface",
        false
    )
): Parcelable {
    constructor(source: Map<String, Any?>) : this(
        visible = if (source.containsKey("visible")) {
            // A present key must hold a Boolean. A null or a string such as "true" fails the cast
            // and throws rather than falling back to true.
            source["visible"] as Boolean
        } else {
            true
        },
        backgroundColor = if (source.containsKey("backgroundColor")) {
            // As with visible, a missing key uses the default, but a present non-String value
            // throws.
            GalleroColor(color = source["backgroundColor"] as String, false)
        } else {
            GalleroColor(
                color = "?sbColorModalOverlay",
                false
            )
        },
        foregroundColor = if (source.containsKey("foregroundColor")) {
            GalleroColor(color = source["foregroundColor"] as String, false)
        } else {
            GalleroColor(
                color = "?sbColorSurface",
                false
            )
        }
    )

    constructor(json: JSONObject) : this(json.toMap())

    fun toJson(): JSONObject {
        return JSONObject().apply {
            // Written as a JSON boolean, so reading it back gives the Boolean that the map
            // constructor casts to.
            put("visible", visible)
            put("backgroundColor", backgroundColor.hexString)
            put("foregroundColor", foregroundColor.hexString)
        }
    }

    companion object {
        /**
         * Get the default config.
         * @return [ScanAssistanceOverlay]
         */
        @JvmStatic
        fun default_(): ScanAssistanceOverlay {
            // Returns a new instance on each call, with the overlay visible and both default
            // colors.
            return ScanAssistanceOverlay()
        }
    }
}
