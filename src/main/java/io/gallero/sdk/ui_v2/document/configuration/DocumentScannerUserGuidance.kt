package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Settings for the guidance overlay on the camera view. It can be built from a map or JSON, where
 * any key that is left out keeps the same default as the primary constructor.
 */
@Parcelize
@Immutable
data class DocumentScannerUserGuidance(
    /**
     * Controls whether a user guidance overlay is visible on the top of the camera view.
     * Default: ENABLED
     */
    var visibility: UserGuidanceVisibility = UserGuidanceVisibility.ENABLED,

    /**
     * The user guidance title.
     *
     * Default: ?cameraUserGuidanceStart
     *
     * See [StyledText].
     */
    var title: StyledText = StyledText(
        text = "?cameraUserGuidanceStart",
        color = GalleroColor("?sbColorOnPrimary", false),
    ),

    /**
     * The user guidance background.
     *
     * Default: colors #00000000 and ?sbColorSurfaceHigh
     *
     * See [BackgroundStyle].
     */
    var background: BackgroundStyle = BackgroundStyle(
        GalleroColor("#00000000", false),
        GalleroColor("?sbColorSurfaceHigh", false)
    ),

    /**
     * Informs the user about current document state and what action they need to take.
     *
     * Default: See [UserGuidanceStates].
     *
     * See [UserGuidanceStates].
     */
    var statesTitles: UserGuidanceStates = UserGuidanceStates(),
) : Parcelable {

    /**
     * A key that is present is parsed as the wrong type or a null value makes the cast throw. It
     * does not fall back to the default. The fallback values repeat the primary constructor
     * defaults, so change both together.
     */
    constructor(source: Map<String, Any?>) : this(
        visibility = if (source.containsKey("visibility"))
            UserGuidanceVisibility.fromJson(source["visibility"] as String)
        else UserGuidanceVisibility.ENABLED,
        title = if (source.containsKey("title"))
            StyledText(source["title"] as Map<String, Any?>)
        else StyledText(
            text = "?cameraUserGuidanceStart",
            color = GalleroColor("?sbColorOnPrimary", false),
        ),
        background = if (source.containsKey("background"))
            BackgroundStyle(source["background"] as Map<String, Any?>)
        else BackgroundStyle(
            GalleroColor("#00000000", false),
            GalleroColor("?sbColorSurfaceHigh", false)
        ),
        statesTitles = if (source.containsKey("statesTitles"))
            UserGuidanceStates(source["statesTitles"] as Map<String, Any?>)
        else UserGuidanceStates(),
    )

    /**
     * Converts the JSON to a map first, so JSON input follows the same key and default rules as
     * the map constructor.
     */
    constructor(json: JSONObject) : this(json.toMap())

    /**
     * Always writes all four keys. Passing the result back to the JSON constructor restores every
     * field and relies on no defaults.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()

        json.put("visibility", this.visibility.toJson())
        json.put("title", this.title.toJson())
        json.put("background", this.background.toJson())
        json.put("statesTitles", this.statesTitles.toJson())

        return json
    }

    companion object {

        @JvmStatic
        fun default_() = DocumentScannerUserGuidance()
    }
}
