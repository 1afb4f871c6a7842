/*
 * Holds swipe-to-delete settings: an enabled flag and background and icon colors that default to
 * theme attribute strings. The map and JSONObject constructors use the same defaults for missing
 * keys, and toJson writes the colors as hex strings.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.GalleroColor
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class SwipeToDelete(
    var enabled: Boolean = true,
    var backgroundColor: GalleroColor = GalleroColor("?sbColorNegative", false),
    var iconColor: GalleroColor = GalleroColor("?sbColorOnPrimary", false),
) : Parcelable {

    companion object {

        @JvmStatic
        fun default(): SwipeToDelete = SwipeToDelete()
    }

    /**
     * enabled must already be a Boolean, so a string such as "true" fails the cast; a present key
     * with a null value also fails rather than taking the default.
     */
    constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("enabled")) source["enabled"] as Boolean else true,
        if (source.containsKey("backgroundColor")) {
            GalleroColor(source["backgroundColor"] as String, false)
        } else {
            GalleroColor("?sbColorNegative", false)
        },
        if (source.containsKey("iconColor")) {
            GalleroColor(source["iconColor"] as String, false)
        } else {
            GalleroColor("?sbColorOnPrimary", false)
        },
    )

    constructor(json: JSONObject) : this(json.toMap())

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("enabled", enabled)
            // Writes hexString under the key this map constructor reads, so the output can be
            // passed back in as a color string.
            put("backgroundColor", backgroundColor.hexString)
            put("iconColor", iconColor.hexString)
        }
    }

}
