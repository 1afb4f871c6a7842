/*
 * Holds the look of a cropping screen: two top-bar buttons, a title, three colors and a bottom
 * bar, each with a default built inline. It can be built three ways: through the primary
 * constructor with defaults, from a Map whose missing keys fall back to those same defaults, or
 * from a JSONObject that is first turned into a Map. toJson writes each field under the same key
 * the Map constructor reads. Being Parcelable, an instance can be passed between Android
 * components.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Immutable
@Parcelize
data class CroppingScreenConfiguration(
    /**
     * The top app bar's back button configuration.
     */
    var topBarBackButton: ButtonConfiguration = ButtonConfiguration(
        true,
        text = "?croppingTopBarCancelButtonTitle",
        accessibilityDescription = "?accessibilityDescriptionCroppingTopBarCancelButton",
        BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
        foreground = ForegroundStyle(
            iconVisible = true,
            color = GalleroColor("?sbColorOnPrimary", false),
            false
        ),
    ),

    /**
     * The top app bar's title configuration.
     */
    var topBarTitle: StyledText = StyledText(
        text = "?croppingScreenTitle",
        color = GalleroColor("?sbColorOnPrimary", false)
    ),

    /**
     * The top app bar's confirm button configuration.
     */
    var topBarConfirmButton: ButtonConfiguration = ButtonConfiguration(
        true,
        text = "?croppingTopBarConfirmButtonTitle",
        accessibilityDescription = "?accessibilityDescriptionCroppingTopBarConfirmButton",
        BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
        foreground = ForegroundStyle(
            iconVisible = true,
            color = GalleroColor("?sbColorOnPrimary", false),
            false
        ),
    ),

    /**
     * Background color behind the image
     */
    var backgroundColor: GalleroColor = GalleroColor("?sbColorOutline", false),

    /**
     * Color of the cropping handles.
     */
    var croppingHandlerColor: GalleroColor = GalleroColor("?sbColorSurface", false),


    /**
     * Color of the cropping polygon.
     */
    var croppingPolygonColor: GalleroColor = GalleroColor("?sbColorSurface", false),

    /**
     * Bottom bar configuration.
     */
    var bottomBar: CroppingBottomBar = CroppingBottomBar()



) : Parcelable {

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmStatic fun default() = CroppingScreenConfiguration()
    }


    /**
     * Every key is optional. When a key is present, its value is cast (nested objects to Map,
     * colors to String) and wrapped. When it is absent, the same default as in the primary
     * constructor is used. For example, {"backgroundColor": "#FF0000"} yields
     * GalleroColor("#FF0000", false) for the background and defaults for the other six fields. A
     * key that is present but holds null or a value of another type makes its cast throw.
     */
    constructor(source: Map<String, Any?>): this(
        topBarBackButton =
            if (source.containsKey("topBarBackButton")) ButtonConfiguration(source["topBarBackButton"] as Map<String, Any?> ) else ButtonConfiguration(
                true,
                text = "?croppingTopBarCancelButtonTitle",
                accessibilityDescription = "?accessibilityDescriptionCroppingTopBarCancelButton",
                BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
                foreground = ForegroundStyle(
                    iconVisible = true,
                    color = GalleroColor("?sbColorOnPrimary", false),
                    false
                ),
            ),
        topBarTitle =
            if (source.containsKey("topBarTitle")) StyledText(source["topBarTitle"] as Map<String, Any?> ) else StyledText(
                text = "?croppingScreenTitle",
                color = GalleroColor("?sbColorOnPrimary", false)
            ),
        topBarConfirmButton =
            if (source.containsKey("topBarConfirmButton")) ButtonConfiguration(source["topBarConfirmButton"] as Map<String, Any?> ) else ButtonConfiguration(
                true,
                text = "?croppingTopBarConfirmButtonTitle",
                accessibilityDescription = "?accessibilityDescriptionCroppingTopBarConfirmButton",
                BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
                foreground = ForegroundStyle(
                    iconVisible = true,
                    color = GalleroColor("?sbColorOnPrimary", false),
                    false
                ),
            ),

        backgroundColor =
            if (source.containsKey("backgroundColor")) GalleroColor(source["backgroundColor"] as String, false) else
                GalleroColor("?sbColorOutline", false),

        croppingHandlerColor =
            if (source.containsKey("croppingHandlerColor")) GalleroColor(source["croppingHandlerColor"] as String, false) else
                GalleroColor("?sbColorSurface", false),

        croppingPolygonColor =
            if (source.containsKey("croppingPolygonColor")) GalleroColor(source["croppingPolygonColor"] as String, false) else
                GalleroColor("?sbColorSurface", false),

        bottomBar = if (source.containsKey("bottomBar")) CroppingBottomBar(source["bottomBar"] as Map<String, Any?>) else
            CroppingBottomBar()
    )


    /**
     * The JSON is converted with toMap and then read by the Map constructor, so the same keys,
     * casts and defaults apply.
     */
    constructor(json: JSONObject): this(json.toMap())

    /**
     * All seven fields are written even when they hold defaults. The two buttons use toJsonObject,
     * while the title and bottom bar use toJson.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("topBarBackButton", topBarBackButton.toJsonObject())
        put("topBarTitle", topBarTitle.toJson())
        put("topBarConfirmButton", topBarConfirmButton.toJsonObject())

        // Colors go out as their hex string only. On the way back in they are rebuilt with false
        // as the second GalleroColor argument.
        put("backgroundColor", backgroundColor.hexString)
        put("croppingHandlerColor", croppingHandlerColor.hexString)
        put("croppingPolygonColor", croppingPolygonColor.hexString)

        put("bottomBar", bottomBar.toJson())
    }
}
