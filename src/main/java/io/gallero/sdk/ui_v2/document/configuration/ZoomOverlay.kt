/*
 * Holds the zoom screen's overlay color and close button settings as an immutable, parcelable
 * value. It can be built from defaults, from a string-keyed map, or from a JSONObject turned into
 * that map, and toJson writes the same two keys back out. The map constructor repeats the property
 * defaults, so both places must change together.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import kotlin.jvm.JvmStatic

@Parcelize
@Immutable
data class ZoomOverlay(

    /**
     * Defines the overlay color of zoom screen.
     */
 var overlayColor: GalleroColor = GalleroColor("?sbColorModalOverlay", false),

    /**
     * Configures the close button text and style.
     */
    var closeButton: ButtonConfiguration = ButtonConfiguration(
        foreground = ForegroundStyle(color = GalleroColor("?sbColorOnPrimary", false)),
        background = BackgroundStyle(fillColor = GalleroColor("#00000000", false)),
        text = "?zoomOverlayCancelButtonText",
        accessibilityDescription = "?accessibilityDescriptionZoomOverlayCancelButton",
    )
) : Parcelable {

    constructor(source: Map<String, Any?>) : this(
        overlayColor = if (source.containsKey("overlayColor")) {
            // A present key whose value is null or not a String makes this cast throw.
            GalleroColor(source["overlayColor"] as String, false)
        } else GalleroColor("?sbColorModalOverlay", false),
        closeButton = if (source.containsKey("closeButton")) {
            // The value must be a nested map, which ButtonConfiguration parses itself.
            ButtonConfiguration(source["closeButton"] as Map<String, Any?>)
        } else ButtonConfiguration(
            foreground = ForegroundStyle(color = GalleroColor("?sbColorOnPrimary", false)),
            background = BackgroundStyle(fillColor = GalleroColor("#00000000", false)),
            text = "?zoomOverlayCancelButtonText",
            accessibilityDescription = "?accessibilityDescriptionZoomOverlayCancelButton",
        ),
    )

    constructor(json: JSONObject) : this(json.toMap())

    companion object {
        @JvmStatic
        fun default() = ZoomOverlay()
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            // Writes hexString, the form the map constructor reads back as the overlayColor
            // string.
            put("overlayColor", overlayColor.hexString)
            put("closeButton", closeButton.toJsonObject())
        }
    }
}
