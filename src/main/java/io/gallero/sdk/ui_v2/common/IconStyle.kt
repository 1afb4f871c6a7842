/*
 * Holds an icon's visibility flag and color as a parcelable value that can be read from key/value
 * data, written to JSON under the keys visible and color, and compared by value.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Defines properties for Icon
 */
@Immutable
@Parcelize
class IconStyle constructor(
    var visible: Boolean = true,
    var color: GalleroColor = GalleroColor("#FFFFFF", false)
) : Parcelable {
    /**
     * Absent keys fall back to visible true and color #FFFFFF. Present keys must hold a Boolean
     * and a String, or the cast throws.
     */
    internal constructor(source: Map<String, Any?>) : this(
        visible = if (source.containsKey("visible")) {
            source["visible"] as Boolean
        } else {
            true
        },
        color = if (source.containsKey("color")) {
            GalleroColor(source["color"] as String, false)
        } else {
            GalleroColor("#FFFFFF", false)
        }
    )

    internal fun toJson(): JSONObject {
        return JSONObject().apply {
            put("visible", visible)
            put("color", color.hexString)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconStyle) return false

        if (visible != other.visible) return false
        if (color != other.color) return false

        return true
    }

    /**
     * Since both fields are var, reassigning either one changes this hash.
     */
    override fun hashCode(): Int {
        var result = visible.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "IconStyle(visible=$visible, color=$color)"
    }
}
