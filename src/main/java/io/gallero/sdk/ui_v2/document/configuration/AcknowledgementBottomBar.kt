/*
 * Describes three bar buttons (retake, accept when ok, accept when not ok), each a
 * BarButtonConfiguration with built-in defaults. An instance can be built with those defaults,
 * from a key-value map, or from a JSONObject, and it is Parcelable through @Parcelize. toJson
 * writes each button under the same key that the map constructor reads, so an instance can be
 * rebuilt from its own output. Any key missing from the input falls back to the same defaults that
 * the primary constructor uses.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.BarButtonConfiguration
import io.gallero.sdk.ui_v2.common.IconStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * acceptWhenOkButton and acceptWhenNotOkButton have identical defaults, including their title and
 * accessibility keys; only retakeButton's defaults differ.
 */
@Immutable
@Parcelize
data class AcknowledgementBottomBar(
    var retakeButton: BarButtonConfiguration = BarButtonConfiguration(
        title = StyledText(
            text = "?acknowledgementRetakeButtonTitle",
            color = GalleroColor("?sbColorOnPrimary", false)
        ),
        accessibilityDescription = "?accessibilityDescriptionAcknowledgementRetakeButton",
        background = BackgroundStyle(
            strokeColor = GalleroColor("#00000000", false),
            fillColor = GalleroColor("#00000000", false),
            strokeWidth = 0.0,
        ),
        icon = IconStyle(
            color = GalleroColor("?sbColorOnPrimary", false)
        )
    ),
    var acceptWhenOkButton: BarButtonConfiguration = BarButtonConfiguration(
        title = StyledText(
            text = "?acknowledgementAcceptButtonTitle",
            color = GalleroColor("?sbColorOnPrimary", false)
        ),
        accessibilityDescription = "?accessibilityDescriptionAcknowledgementAcceptButton",
        background = BackgroundStyle(
            strokeColor = GalleroColor("#00000000", false),
            fillColor = GalleroColor("#00000000", false),
            strokeWidth = 0.0,
        ),
        icon = IconStyle(
            color = GalleroColor("?sbColorOnPrimary", false)
        )
    ),
    var acceptWhenNotOkButton: BarButtonConfiguration = BarButtonConfiguration(
        title = StyledText(
            text = "?acknowledgementAcceptButtonTitle",
            color = GalleroColor("?sbColorOnPrimary", false)
        ),
        accessibilityDescription = "?accessibilityDescriptionAcknowledgementAcceptButton",
        background = BackgroundStyle(
            strokeColor = GalleroColor("#00000000", false),
            fillColor = GalleroColor("#00000000", false),
            strokeWidth = 0.0,
        ),
        icon = IconStyle(
            color = GalleroColor("?sbColorOnPrimary", false)
        )
    )
) : Parcelable {

    // Delegates each button to its own toJson and nests the results under the property names,
    // giving {retakeButton: {...}, acceptWhenOkButton: {...}, acceptWhenNotOkButton: {...}}. These
    // names must match the keys that the map constructor checks.
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("retakeButton", retakeButton.toJson())
        json.put("acceptWhenOkButton", acceptWhenOkButton.toJson())
        json.put("acceptWhenNotOkButton", acceptWhenNotOkButton.toJson())
        return json
    }

    // Reads each button from its key when the key is present and otherwise builds the default. The
    // unchecked cast is needed because map values are untyped. A key that is present with a null
    // or non-map value is not treated as missing: containsKey is true, so the cast runs and
    // throws.
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("retakeButton")) {
            BarButtonConfiguration(source["retakeButton"] as Map<String, Any?>)
        } else {
            // This fallback repeats the primary-constructor default, so keep the two identical.
            // Otherwise a map without retakeButton would give a different button than
            // AcknowledgementBottomBar().
            BarButtonConfiguration(
                title = StyledText(
                    text = "?acknowledgementRetakeButtonTitle",
                    color = GalleroColor("?sbColorOnPrimary", false)
                ),
                accessibilityDescription = "?accessibilityDescriptionAcknowledgementRetakeButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    fillColor = GalleroColor("#00000000", false),
                    strokeWidth = 0.0,
                ),
                icon = IconStyle(
                    color = GalleroColor("?sbColorOnPrimary", false)
                )
            )
        },
        if (source.containsKey("acceptWhenOkButton")) {
            BarButtonConfiguration(source["acceptWhenOkButton"] as Map<String, Any?>)
        } else {
            // Mirrors the acceptWhenOkButton default above, and the acceptWhenNotOkButton fallback
            // below is the same again, so all four copies of this default must change together.
            BarButtonConfiguration(
                title = StyledText(
                    text = "?acknowledgementAcceptButtonTitle",
                    color = GalleroColor("?sbColorOnPrimary", false)
                ),
                accessibilityDescription = "?accessibilityDescriptionAcknowledgementAcceptButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    fillColor = GalleroColor("#00000000", false),
                    strokeWidth = 0.0,
                ),
                icon = IconStyle(
                    color = GalleroColor("?sbColorOnPrimary", false)
                )
            )
        },
        if (source.containsKey("acceptWhenNotOkButton")) {
            BarButtonConfiguration(source["acceptWhenNotOkButton"] as Map<String, Any?>)
        } else {
            BarButtonConfiguration(
                title = StyledText(
                    text = "?acknowledgementAcceptButtonTitle",
                    color = GalleroColor("?sbColorOnPrimary", false)
                ),
                accessibilityDescription = "?accessibilityDescriptionAcknowledgementAcceptButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    fillColor = GalleroColor("#00000000", false),
                    strokeWidth = 0.0,
                ),
                icon = IconStyle(
                    color = GalleroColor("?sbColorOnPrimary", false)
                )
            )
        }
    )

    // Converts the input with the shared toMap helper and reuses the map constructor, so JSON
    // input gets the same per-key defaults.
    constructor(json: JSONObject) : this(json.toMap())

    companion object {
        // Returns a fresh instance with all defaults; @JvmStatic lets Java call
        // AcknowledgementBottomBar.default() directly instead of going through Companion.
        @JvmStatic
        fun default() = AcknowledgementBottomBar()
    }
}
