/*
 * Holds the settings for the document auto-capture polygon: a visibility option plus three
 * stroke-and-fill styles, used when a document is detected, when it is not detected, and while
 * auto-snapping is in progress. Instances come from the primary constructor with its defaults,
 * from Android parcels, or from a JSONObject. The JSONObject is turned into a map, and defaults
 * are filled in for each missing key. toJson writes the four fields back out.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.PolygonStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Configuration object for the Document AutoCapture PolygonView.
 */
@Parcelize
@Immutable
data class DocumentPolygonConfiguration(
    /**
     * The configuration option for the Polygon Visibility.
     */
    var visibility: UserGuidanceVisibility = UserGuidanceVisibility.ENABLED,

    /**
     * The configuration option for the Polygon Style when a document is detected.
     */
    var documentOk: PolygonStyle = PolygonStyle(
        strokeColor = GalleroColor(color = "?sbColorPositive", false),
        fillColor = GalleroColor(color = "#00000000", false),
        strokeWidth = 2.0
    ),

    /**
     * The configuration option for the Polygon Style when a document is not detected.
     */
    var documentNotOk: PolygonStyle = PolygonStyle(
        strokeColor = GalleroColor(color = "?sbColorNegative", false),
        fillColor = GalleroColor(color = "#00000000", false),
        strokeWidth = 2.0
    ),

    /**
     * The configuration option for the Polygon Style when a document is automatically snapping.
     */
    var autoSnapProgress: PolygonStyle = PolygonStyle(
        strokeColor = GalleroColor(color = "#40A9FF", false),
        fillColor = GalleroColor(color = "#00000000", false),
        strokeWidth = 2.0
    ),
) : Parcelable {
    /**
     * Turns the JSON into a map with toMap and hands it to the map constructor, so JSON input goes
     * through the same key checks and fallbacks.
     */
    internal constructor(json: JSONObject) : this(
        source = json.toMap()
    )

    /**
     * Only whether a key exists is checked, so a key that is present but null or of the wrong type
     * makes the cast throw instead of using the default. The fallback styles repeat the primary
     * constructor's defaults and must be kept in step with them. For example, a map holding only
     * "visibility" keeps all three default styles.
     */
    internal constructor(source: Map<String, Any?>) : this(
        visibility = if (source.containsKey("visibility"))
            UserGuidanceVisibility.fromJson(json = (source["visibility"] as String))
        else UserGuidanceVisibility.ENABLED,
        documentOk = if (source.containsKey("documentOk"))
            PolygonStyle(source = (source["documentOk"] as Map<String, Any?>))
        else PolygonStyle(
            strokeColor = GalleroColor("?sbColorPositive", false),
            fillColor = GalleroColor("#00000000", false),
            strokeWidth = 2.0
        ),
        documentNotOk = if (source.containsKey("documentNotOk"))
            PolygonStyle(source = (source["documentNotOk"] as Map<String, Any?>))
        else PolygonStyle(
            strokeColor = GalleroColor("?sbColorNegative", false),
            fillColor = GalleroColor("#00000000", false),
            strokeWidth = 2.0
        ),
        autoSnapProgress = if (source.containsKey("autoSnapProgress"))
            PolygonStyle(source = (source["autoSnapProgress"] as Map<String, Any?>))
        else PolygonStyle(
            strokeColor = GalleroColor("#40A9FF", false),
            fillColor = GalleroColor("#00000000", false),
            strokeWidth = 2.0
        ),
    )

    /**
     * Writes the same four keys that the map constructor reads, with each value produced by that
     * field's own toJson.
     */
    @Suppress("unused")
    internal fun toJson(): JSONObject = JSONObject().apply {
        put("visibility", visibility.toJson())
        put("documentOk", documentOk.toJson())
        put("documentNotOk", documentNotOk.toJson())
        put("autoSnapProgress", autoSnapProgress.toJson())
    }

    /**
     * default() simply calls the no-argument constructor. JvmStatic lets Java call it as a static
     * method on the class.
     */
    companion object {
        /**
         * Returns the default [DocumentPolygonConfiguration]
         */
        @JvmStatic
        fun default(): DocumentPolygonConfiguration = DocumentPolygonConfiguration()
    }
}
