/*
 * Describes a finder drawn with cornered strokes, giving its color, width and corner radius, and
 * converts it from a map or to JSON as one FinderStyle variant.
 */
package io.gallero.sdk.ui_v2.common

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Defines the way the finder should be drawn on the preview.
 */
@Parcelize @Immutable
data class FinderCorneredStyle(
    var strokeColor:GalleroColor = GalleroColor("#FFFFFFFF", false),
    var strokeWidth:Double = 3.0,
    var cornerRadius:Double = 10.0
) : FinderStyle() {

    /**
     * Written under the _type key by toJson; it is not read from the map.
     */
    private val type : String = "FinderCorneredStyle"

    /**
     * Any Number is accepted and widened, so 3 becomes 3.0; absent keys use the primary defaults.
     */
    constructor(source: Map<String, Any?>) : this(
        strokeColor = if (source.containsKey("strokeColor")) GalleroColor(source["strokeColor"] as String, false) else GalleroColor("#FFFFFFFF", false),
        strokeWidth = if (source.containsKey("strokeWidth")) (source["strokeWidth"] as Number).toDouble() else 3.0,
        cornerRadius = if (source.containsKey("cornerRadius")) (source["cornerRadius"] as Number).toDouble() else 10.0
    )

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("_type", type)
            put("strokeColor", strokeColor.hexString)
            put("strokeWidth",  strokeWidth)
            put("cornerRadius", cornerRadius)
        }
    }

    companion object {
        @JvmStatic
        fun createDefault(): FinderCorneredStyle {
            return FinderCorneredStyle()
        }
    }

}
