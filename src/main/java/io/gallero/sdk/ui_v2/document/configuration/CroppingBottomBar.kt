/*
 * Holds the look of the three buttons (Detect, Rotate, Reset) in the bottom bar of the document
 * cropping screen, each as a BarButtonConfiguration. An instance can be built with Kotlin
 * defaults, from a Map, or from a JSONObject. The JSON path turns the object into a Map and then
 * uses the Map path. toJson writes the buttons back under the same three keys that the Map
 * constructor reads. The class is Parcelable through @Parcelize, so it can be passed in an Android
 * Bundle or Intent.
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
import kotlin.jvm.JvmStatic

/**
 * Bottom bar on the document cropping screen.
 * @param detectButton Configuration of the Detect button
 * @param rotateButton Configuration of the Rotate button
 * @param resetButton Configuration of the Reset button
 * NOTE: Any locale-related string can have a default value pointing at string resources.
 * Example: "?croppingDetectButtonTitle"
 */
@Parcelize
@Immutable
public data class CroppingBottomBar(

    public var detectButton: BarButtonConfiguration =  BarButtonConfiguration(
        title = StyledText(
            text = "?croppingDetectButtonTitle",
            color = GalleroColor("?sbColorOnPrimary", false)
        ),
        accessibilityDescription = "?accessibilityDescriptionCroppingDetectButton",
        background = BackgroundStyle(
            GalleroColor("#00000000", false),
            GalleroColor("#00000000", false),
            0.0
        ),
        icon = IconStyle(
            color = GalleroColor("?sbColorOnPrimary", false)
        )
    ),

    public var rotateButton: BarButtonConfiguration = BarButtonConfiguration(
        title = StyledText(
            text = "?croppingRotateButtonTitle",
            color = GalleroColor("?sbColorOnPrimary", false)
        ),
        accessibilityDescription = "?accessibilityDescriptionCroppingRotateButton",
        background = BackgroundStyle(
            GalleroColor("#00000000", false),
            GalleroColor("#00000000", false),
            0.0
        ),
        icon = IconStyle(
            color = GalleroColor("?sbColorOnPrimary", false)
        )

    ),

    public var resetButton: BarButtonConfiguration = BarButtonConfiguration(
        title = StyledText(
            text = "?croppingResetButtonTitle",
            color = GalleroColor("?sbColorOnPrimary", false)
        ),
        accessibilityDescription = "?accessibilityDescriptionCroppingResetButton",
        background = BackgroundStyle(
            GalleroColor("#00000000", false),
            GalleroColor("#00000000", false),
            0.0
        ),
        icon = IconStyle(
            color = GalleroColor("?sbColorOnPrimary", false)
        )
    )

) : Parcelable {

    // Each button is resolved on its own: if the key is present, its value is cast to Map and
    // given to the BarButtonConfiguration map constructor, and otherwise the same default as in
    // the primary constructor is built. For example, {"rotateButton": {...}} gives a custom Rotate
    // button and default Detect and Reset buttons. Keys other than the three are ignored. A key
    // that is present but holds null or a non-map value makes the cast throw instead of using the
    // default. The default blocks repeat the primary constructor's defaults, so a change to one
    // must be copied to the other.
    public constructor(source: Map<String, Any?>) :
            this(
                detectButton =
                if (source.containsKey("detectButton"))
                    BarButtonConfiguration(source["detectButton"] as Map<String, Any?>)
                else BarButtonConfiguration(
                    title = StyledText(
                        text = "?croppingDetectButtonTitle",
                        color = GalleroColor("?sbColorOnPrimary", false)
                    ),
                    accessibilityDescription = "?accessibilityDescriptionCroppingDetectButton",
                    background = BackgroundStyle(
                        GalleroColor("#00000000", false),
                        GalleroColor("#00000000", false),
                        0.0
                    ),
                    icon = IconStyle(
                        color = GalleroColor("?sbColorOnPrimary", false)
                    )
                ),
                rotateButton =
                if (source.containsKey("rotateButton"))
                    BarButtonConfiguration(source["rotateButton"] as Map<String, Any?>)
                else BarButtonConfiguration(
                    title = StyledText(
                        text = "?croppingRotateButtonTitle",
                        color = GalleroColor("?sbColorOnPrimary", false)
                    ),
                    accessibilityDescription = "?accessibilityDescriptionCroppingRotateButton",
                    background = BackgroundStyle(
                        GalleroColor("#00000000", false),
                        GalleroColor("#00000000", false),
                        0.0
                    ),
                    icon = IconStyle(
                        color = GalleroColor("?sbColorOnPrimary", false)
                    )
                ),
                resetButton =
                if (source.containsKey("resetButton"))
                    BarButtonConfiguration(source["resetButton"] as Map<String, Any?>)
                else BarButtonConfiguration(
                    title = StyledText(
                        text = "?croppingResetButtonTitle",
                        color = GalleroColor("?sbColorOnPrimary", false)
                    ),
                    accessibilityDescription = "?accessibilityDescriptionCroppingResetButton",
                    background = BackgroundStyle(
                        GalleroColor("#00000000", false),
                        GalleroColor("#00000000", false),
                        0.0
                    ),
                    icon = IconStyle(
                        color = GalleroColor("?sbColorOnPrimary", false)
                    )
                )
            )

    public companion object {
        // @JvmStatic lets Java callers write CroppingBottomBar.default() without going through
        // Companion.
        @JvmStatic
        public fun default(): CroppingBottomBar {
            // Uses only the primary constructor's defaults, so all three buttons keep their
            // resource-referencing titles and colours.
            return CroppingBottomBar()
        }
    }

    // Converts the JSON with toMap and then uses the Map constructor, so missing keys and
    // malformed values behave the same way as they do for a Map.
    public constructor(json: JSONObject) : this(json.toMap())

    // Reads the current property values, which are var and may have changed since construction.
    // Each nested button writes its own JSON through BarButtonConfiguration.toJson.
    public fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        // All three keys are always written, even when a button still has its default value.
        // Because of this, reading the output back never falls back to the defaults.
        jsonObject.put("detectButton", detectButton.toJson())
        jsonObject.put("rotateButton", rotateButton.toJson())
        jsonObject.put("resetButton", resetButton.toJson())
        return jsonObject
    }
}
