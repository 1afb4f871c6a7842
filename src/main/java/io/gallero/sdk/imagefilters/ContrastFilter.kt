/*
 * Holds a contrast factor that is parcelable and can be rebuilt from a map or a JSON object.
 * toJson writes the factor back together with a fixed type tag.
 */
package io.gallero.sdk.imagefilters

import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Image filter which adjusts the contrast of an image.
 */
@Parcelize
data class ContrastFilter(
    /**
     * The contrast factor. Defaults to 0.
     */
    var contrast: Double = 0.0
) : ParametricFilter() {

    private val _type: String = "ContrastFilter"

    /**
     * A missing key gives 0.0, and an integer such as 3 becomes 3.0. A null or non-numeric value
     * makes the cast throw.
     */
    constructor(source: Map<String, Any?>) : this(
            if (source.containsKey("contrast")) {
                (source["contrast"] as Number).toDouble()
            } else {
                0.0
            }
    )

    /**
     * JSON input goes through toMap and then through the map constructor above.
     */
    constructor(json: JSONObject) : this(json.toMap())

    override fun get_type(): String = _type

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("_type", _type)
            put("contrast", contrast)
        }
    }

    companion object {
        @JvmStatic
        fun default() = ContrastFilter(0.0)
    }

}
