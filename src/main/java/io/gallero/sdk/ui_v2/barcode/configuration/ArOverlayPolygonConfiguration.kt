/*
 * Holds how an AR overlay draws barcode polygons: a visibility flag plus one PolygonStyle for
 * deselected items and one for selected items. Instances come from the defaults, from a key-value
 * map, or from a JSONObject that is first turned into a map. toJson writes the values back under
 * the same three keys.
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
data class ArOverlayPolygonConfiguration(
    var visible: Boolean = true,
    var deselected: PolygonStyle = PolygonStyle(
        GalleroColor("?sbColorSurface", false),
        GalleroColor("#00000000", false),
        2.0,
        2.0,
    ),
    var selected: PolygonStyle = PolygonStyle(
        GalleroColor("?sbColorPositive", false),
        GalleroColor("#00000000", false),
        2.0,
        2.0
    )
) : Parcelable {

    companion object {

        @JvmStatic
        fun default() = ArOverlayPolygonConfiguration()
    }

    /**
     * Each absent key falls back to the primary constructor's defaults. A key that is present but
     * holds null or a value of another type makes the cast throw instead of defaulting.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String, Any?>) : this(
        visible = if (source.containsKey("visible")) source["visible"] as Boolean else true,
        deselected = if (source.containsKey("deselected")) {
            PolygonStyle(source["deselected"] as Map<String, Any?>)
        } else {
            // Repeats the primary constructor's default, so both copies must change together or
            // map-built configurations will differ from default().
            PolygonStyle(
                GalleroColor("?sbColorSurface", false),
                GalleroColor("#00000000", false),
                2.0,
                2.0,
            )
        },
        selected = if (source.containsKey("selected")) {
            PolygonStyle(source["selected"] as Map<String, Any?>)
        } else {
            PolygonStyle(
                GalleroColor("?sbColorPositive", false),
                GalleroColor("#00000000", false),
                2.0,
                2.0,
            )
        },
    )

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().also {
        it.put("visible", this.visible)
        it.put("deselected", this.deselected.toJson())
        it.put("selected", this.selected.toJson())
    }
}
