/*
 * Holds a parcelable foreground configuration: whether an icon is visible, a color, a shadow flag
 * and whether the icon sits on the left. The internal map constructor builds it from loosely typed
 * key/value data, and toJson writes the same four keys back with the color as its hexString.
 * equals and hashCode compare by value over all four fields.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
class ForegroundStyle(
    var iconVisible: Boolean = true,
    var color: GalleroColor = GalleroColor("#FFFFFF", false),
    val useShadow: Boolean = false,
    val iconPositionLeft: Boolean = true
) : Parcelable {
    /**
     * Each absent key falls back to the same default as the primary constructor. A key that is
     * present but holds null or a value of another type makes its cast throw rather than use the
     * default.
     */
    internal constructor(
        source: Map<String, Any?>,
    ) : this(
        iconVisible = if (source.containsKey("iconVisible")) {
            source["iconVisible"] as Boolean
        } else {
            true
        },
        color = if (source.containsKey("color")) {
            GalleroColor(source["color"] as String, false)
        } else {
            GalleroColor("#FFFFFF", false)
        },
        useShadow = if (source.containsKey("useShadow")) {
            source["useShadow"] as Boolean
        } else {
            false
        },
        iconPositionLeft = if (source.containsKey("iconPositionLeft")) {
            source["iconPositionLeft"] as Boolean
        } else {
            true
        }
    )

    /**
     * Writes exactly the keys the map constructor reads.
     */
    internal fun toJson(): JSONObject {
        return JSONObject().apply {
            put("iconVisible", iconVisible)
            put("color", color.hexString)
            put("useShadow", useShadow)
            put("iconPositionLeft", iconPositionLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForegroundStyle) return false

        if (iconVisible != other.iconVisible) return false
        if (color != other.color) return false
        if (useShadow != other.useShadow) return false
        if (iconPositionLeft != other.iconPositionLeft) return false

        return true
    }

    /**
     * Mixes the same four fields that equals checks, in the usual multiply-by-31 chain. Because
     * iconVisible and color are var, the hash changes if either is reassigned.
     */
    override fun hashCode(): Int {
        var result = iconVisible.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + useShadow.hashCode()
        result = 31 * result + iconPositionLeft.hashCode()
        return result
    }

    override fun toString(): String {
        return "ForegroundStyle(" +
            "iconVisible=$iconVisible, " +
            "color=$color, " +
            "useShadow=$useShadow" +
            ")"
    }
}
