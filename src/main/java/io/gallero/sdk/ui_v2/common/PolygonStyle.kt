/*
 * Holds the stroke color, fill color, stroke width and corner radius for drawing a polygon. It can
 * be built from a loosely typed map and written to a JSONObject, and both directions use the same
 * four keys.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
@Immutable
data class PolygonStyle(
    val strokeColor: GalleroColor = GalleroColor("#FFFFFFFF", isArgb = false),
    val fillColor: GalleroColor = GalleroColor("#FFFFFF30", isArgb = false),
    val strokeWidth: Double = 2.0,
    var cornerRadius: Double = 0.0
    , ): Parcelable {

    companion object;
    /**
     * Absent keys fall back to the primary constructor's defaults. A present key must hold a
     * non-null value of the expected type, because it is asserted with !! and cast.
     */
    constructor(source: Map<String, Any?>) : this(
        if ("strokeColor" in source) GalleroColor(source["strokeColor"]!! as String, false) else GalleroColor("#FFFFFFFF", false),
        if ("fillColor" in source) GalleroColor(source["fillColor"]!! as String, false) else GalleroColor("#FFFFFF30", false),
        if ("strokeWidth" in source) (source["strokeWidth"]!! as Number).toDouble() else 2.0,
        if ("cornerRadius" in source) (source["cornerRadius"]!! as Number).toDouble() else 0.0
    )

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("strokeColor", strokeColor.hexString)
        json.put("fillColor", fillColor.hexString)
        json.put("strokeWidth", strokeWidth)
        json.put("cornerRadius", cornerRadius)
        return json
    }
}
