/*
 * Describes a button's visibility, color and accessibility description as a parcelable value. The
 * internal map constructor reads these from key/value data with a default per key, and toJson
 * writes the same three keys with the color as its hexString. equals and hashCode compare by value
 * over all three fields.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * A simple button configuration.
 */
@Immutable
@Parcelize
class IconButton constructor(
    val visible: Boolean = true,
    val color: GalleroColor = GalleroColor("#FFFFFF", false),
    val accessibilityDescription: String = ""
) : Parcelable {
    /**
     * A missing key takes its default. A present key holding null or a value of another type makes
     * its cast throw, so the default is not used.
     */
    internal constructor(
        source: Map<String, Any?>
    ) : this(
        visible = if (source.containsKey("visible")) {
            source["visible"] as Boolean
        } else {
            true
        },
        color = if (source.containsKey("color")) {
            GalleroColor(source["color"] as String, false)
        } else {
            GalleroColor("#FFFFFF", false)
        },
        accessibilityDescription = if (source.containsKey("accessibilityDescription")) {
            source["accessibilityDescription"] as String
        } else {
            ""
        }
    )

    internal fun toJson(): JSONObject {
        return JSONObject().apply {
            put("visible", visible)
            put("color", color.hexString)
            put("accessibilityDescription", accessibilityDescription)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconButton) return false

        if (visible != other.visible) return false
        if (color != other.color) return false
        if (accessibilityDescription != other.accessibilityDescription) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, so equal buttons hash equally.
     */
    override fun hashCode(): Int {
        var result = visible.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + accessibilityDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "IconButton(" +
            "visible=$visible, " +
            "color=$color, " +
            "accessibilityDescription=$accessibilityDescription" +
            ")"
    }
}
