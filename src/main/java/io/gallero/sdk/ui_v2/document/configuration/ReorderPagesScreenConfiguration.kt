/*
 * Holds the text, color and button styling for a screen that reorders pages, and carries it across
 * Android parcels and JSON. Instances come from the primary constructor's defaults, from a Map, or
 * from a JSONObject that is first turned into a Map. In the Map path, each key that is present
 * replaces its whole sub-configuration, and each missing key rebuilds the default. toJson writes
 * the same six keys back, so its output can be read again by the JSONObject constructor.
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
import io.gallero.sdk.ui_v2.common.UserGuidanceConfiguration
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Parcelize generates the Parcelable code from the six primary-constructor properties, and
 * Immutable lets Compose treat an equal instance as unchanged when deciding whether to recompose.
 */
@Parcelize
@Immutable
data class ReorderPagesScreenConfiguration(
    var topBarBackButton: ButtonConfiguration = ButtonConfiguration(
        true,
        text = "?reorderTopBarCancelButtonTitle",
        accessibilityDescription = "?accessibilityDescriptionReorderTopBarCancelButton",
        background = BackgroundStyle(
            strokeColor = GalleroColor("#00000000", false),
            fillColor = GalleroColor("#00000000", false),
            0.0
        ),
        foreground = ForegroundStyle(
            true,
            color = GalleroColor("?sbColorOnPrimary", false),
            false
        )
    ),
    var topBarTitle: StyledText = StyledText(
        text = "?reorderPageTitle",
        color = GalleroColor("?sbColorOnPrimary", false)
    ),
    var topBarConfirmButton: ButtonConfiguration = ButtonConfiguration(
        true,
        text = "?reorderTopBarConfirmButtonTitle",
        accessibilityDescription = "?accessibilityDescriptionReorderTopBarConfirmButton",
        background = BackgroundStyle(
            strokeColor = GalleroColor("#00000000", false),
            fillColor = GalleroColor("#00000000", false),
            0.0
        ),
        foreground = ForegroundStyle(
            true,
            color = GalleroColor("?sbColorOnPrimary", false),
            false
        )
    ),
    var backgroundColor: GalleroColor = GalleroColor("?sbColorOutline", false),
    var guidance: UserGuidanceConfiguration = UserGuidanceConfiguration(
        title = StyledText(
            text = "?reorderPageGuidanceTitle",
            color = GalleroColor("?sbColorOnPrimary", false)
        ),
        background = BackgroundStyle(
            strokeColor = GalleroColor("#00000000", false),
            fillColor = GalleroColor("?sbColorSurfaceLow", false),
            0.0
        ),
    ),
    var pageTextStyle: StyledText = StyledText(
        text = "?reorderPageText",
        color = GalleroColor("?sbColorOnSurface", false)
    ),
) : Parcelable {

    // Keys present in the map must hold non-null values; absent keys fall back to the defaults.
    constructor(source: Map<String, Any?>) : this(
        topBarBackButton = if (source.containsKey("topBarBackButton")) {
            // The generic cast is unchecked because of type erasure, so a Map whose keys are not
            // Strings passes here and fails, if at all, only inside the nested constructor.
            ButtonConfiguration(source["topBarBackButton"] as Map<String, Any?>)
        } else ButtonConfiguration(
            true,
            text = "?reorderTopBarCancelButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionReorderTopBarCancelButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                fillColor = GalleroColor("#00000000", false),
                0.0
            ),
            foreground = ForegroundStyle(
                true,
                color = GalleroColor("?sbColorOnPrimary", false),
                false
            )
        ),

        topBarTitle = if (source.containsKey("topBarTitle")) {
            // The supplied map replaces the default title as a whole; fields it leaves out are
            // settled by StyledText's own Map constructor, not by the default text and color shown
            // below.
            StyledText(source["topBarTitle"] as Map<String, Any?>)
        } else StyledText(
            text = "?reorderPageTitle",
            color = GalleroColor("?sbColorOnPrimary", false)
        ),

        topBarConfirmButton = if (source.containsKey("topBarConfirmButton")) {
            // These fallback values repeat the primary constructor's defaults. If one copy is
            // changed without the other, default() and a map lacking this key give different
            // buttons.
            ButtonConfiguration(source["topBarConfirmButton"] as Map<String, Any?>)
        } else ButtonConfiguration(
            true,
            text = "?reorderTopBarConfirmButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionReorderTopBarConfirmButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                fillColor = GalleroColor("#00000000", false),
                0.0
            ),
            foreground = ForegroundStyle(
                true,
                color = GalleroColor("?sbColorOnPrimary", false),
                false
            )
        ),

        backgroundColor = if (source.containsKey("backgroundColor")) {
            // Unlike the other keys, this one holds a plain String rather than a nested map. For
            // example, "?sbColorOutline" becomes GalleroColor("?sbColorOutline", false), while a
            // numeric value throws ClassCastException.
            GalleroColor(source["backgroundColor"] as String, false)
        } else GalleroColor("?sbColorOutline", false),

        guidance = if (source.containsKey("guidance")) {
            // The default sets only title and background; every other UserGuidanceConfiguration
            // field keeps that class's own default.
            UserGuidanceConfiguration(source["guidance"] as Map<String, Any?>)
        } else UserGuidanceConfiguration(
            title = StyledText(
                text = "?reorderPageGuidanceTitle",
                color = GalleroColor("?sbColorOnPrimary", false)
            ),
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                fillColor = GalleroColor("?sbColorSurfaceLow", false),
                0.0
            ),
        ),

        pageTextStyle = if (source.containsKey("pageTextStyle")) {
            StyledText(source["pageTextStyle"] as Map<String, Any?>)
        } else StyledText(
            text = "?reorderPageText",
            color = GalleroColor("?sbColorOnSurface", false)
        )
    )

    // Delegating to the Map constructor means JSON input follows the same presence and cast rules
    // as map input.
    constructor(json: JSONObject) : this(json.toMap())

    // Every key is written on each call, so reading this output back never reaches the default
    // branches of the Map constructor.
    fun toJson(): JSONObject = JSONObject().apply {
        put("topBarBackButton", topBarBackButton.toJsonObject())
        put("topBarTitle", topBarTitle.toJson())
        put("topBarConfirmButton", topBarConfirmButton.toJsonObject())
        // The color is stored as its hexString, a plain String, which matches the String cast the
        // Map constructor expects for this key.
        put("backgroundColor", backgroundColor.hexString)
        put("guidance", guidance.toJson())
        put("pageTextStyle", pageTextStyle.toJson())
    }

    companion object {
        /**
         * JvmStatic lets Java callers write ReorderPagesScreenConfiguration.default() without
         * going through Companion. Each call builds a new instance with every default.
         */
        @JvmStatic
        fun default(): ReorderPagesScreenConfiguration = ReorderPagesScreenConfiguration()
    }
}
