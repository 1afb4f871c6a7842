/*
 * Describes a button's visibility, label, accessibility text and styling, and converts it between
 * a loosely typed map and JSON. The map constructor reads each key only when it is present, so a
 * missing key gets the same default as the primary constructor. A present key that holds null or a
 * value of another type makes its cast throw. Nested style maps go to the style types' own map
 * constructors, and toJsonObject writes every field back under the same keys.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Parcelable configuration for button UI components.
 * Contains visibility, text, accessibility, and styling configuration.
 */
@Parcelize
@Immutable
data class ButtonConfiguration(
    var visible: Boolean = true,
    var text: String = "",
    val accessibilityDescription: String = "",
    var background: BackgroundStyle = BackgroundStyle(),
    var foreground: ForegroundStyle = ForegroundStyle()
) : Parcelable {

    /**
     * Constructs ButtonConfiguration from a Map, using defaults for missing keys.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String, Any?>) : this(
        visible = if (source.containsKey("visible")) source["visible"] as Boolean else true,
        text = if (source.containsKey("text")) source["text"] as String else "",
        accessibilityDescription = if (source.containsKey("accessibilityDescription")) source["accessibilityDescription"] as String else "",
        background = if (source.containsKey("background")) {
            // The cast only checks that the value is a Map at runtime, so wrong entry types fail
            // later inside BackgroundStyle.
            BackgroundStyle(source["background"] as Map<String, Any?>)
        } else {
            BackgroundStyle()
        },
        foreground = if (source.containsKey("foreground")) {
            ForegroundStyle(source["foreground"] as Map<String, Any?>)
        } else {
            ForegroundStyle()
        }
    )

    /**
     * Converts ButtonConfiguration to JSONObject.
     */
    fun toJsonObject(): JSONObject {
        val json = JSONObject()
        json.put("visible", visible)
        json.put("text", text)
        json.put("accessibilityDescription", accessibilityDescription)
        // Each style is serialized by its own toJson and nested under its key.
        json.put("background", background.toJson())
        json.put("foreground", foreground.toJson())
        return json
    }
}
