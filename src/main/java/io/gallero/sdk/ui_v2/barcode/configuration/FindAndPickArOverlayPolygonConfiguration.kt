/*
 * Holds a visibility flag and three polygon styles for the partially scanned, rejected and
 * completed states, and converts them to and from JSON. The JSONObject constructor flattens its
 * input with toMap and passes it to the map constructor, which reads each key only when present
 * and otherwise rebuilds the primary constructor's default. toJson writes the same four keys back,
 * nesting each style's own toJson output.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.PolygonStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
data class FindAndPickArOverlayPolygonConfiguration(
    var visible: Boolean = true,
    var partiallyScanned: PolygonStyle = PolygonStyle(
        GalleroColor("?sbColorWarning", false),
        GalleroColor("#00000000", false),
        3.0,
        5.0,
    ),
    var rejected: PolygonStyle = PolygonStyle(
        GalleroColor("?sbColorSurface", false),
        GalleroColor("#00000000", false),
        3.0,
        5.0,
    ),
    var completed: PolygonStyle = PolygonStyle(
        GalleroColor("?sbColorPositive", false),
        GalleroColor("#00000000", false),
        3.0,
        5.0,
    )
) : Parcelable {

    /**
     * Presence is tested with containsKey, so a key mapped to null, or to a value of the wrong
     * type, throws at its cast instead of falling back. These fallback styles repeat the primary
     * constructor's defaults and must be kept in step with them.
     */
    constructor(source: Map<String, Any?>) : this(
        visible = if (source.containsKey("visible")) source["visible"] as Boolean else true,
        partiallyScanned = if (source.containsKey("partiallyScanned")) PolygonStyle(source["partiallyScanned"] as Map<String, Any?>) else PolygonStyle(
            GalleroColor("?sbColorWarning", false),
            GalleroColor("#00000000", false),
            3.0,
            5.0,
        ),
        rejected = if (source.containsKey("rejected")) PolygonStyle(source["rejected"] as Map<String, Any?>) else PolygonStyle(
            GalleroColor("?sbColorSurface", false),
            GalleroColor("#00000000", false),
            3.0,
            5.0
        ),
        completed = if (source.containsKey("completed")) PolygonStyle(source["completed"] as Map<String, Any?>) else PolygonStyle(
            GalleroColor("?sbColorPositive", false),
            GalleroColor("#00000000", false),
            3.0,
            5.0,
        ),
    )

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(source = json.toMap())

    /**
     * Key names must match those read by the map constructor for a round trip to restore every
     * field.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("visible", visible)
        json.put("partiallyScanned", partiallyScanned.toJson())
        json.put("rejected", rejected.toJson())
        json.put("completed", completed.toJson())
        return json
    }

    companion object {
        /**
         * Lets Java callers write FindAndPickArOverlayPolygonConfiguration.default_() to get an
         * instance with every field at its default.
         */
        @JvmStatic
        fun default_(): FindAndPickArOverlayPolygonConfiguration {
            return FindAndPickArOverlayPolygonConfiguration()
        }
    }
}
