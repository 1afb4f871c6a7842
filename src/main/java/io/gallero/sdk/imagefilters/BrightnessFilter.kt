/*
 * Holds a brightness value that is parcelable and can be rebuilt from a map or a JSON object.
 * toJson writes the value back together with a fixed type tag.
 */
package io.gallero.sdk.imagefilters

import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Image filter which adjusts the brightness of an image.
 */
@Parcelize
data class BrightnessFilter(
        /**
         * The brightness value. Defaults to 0.
         */
        var brightness: Double = 0.0
) : ParametricFilter() {

    private val _type: String = "BrightnessFilter"

    /**
     * A missing key yields 0.0, and an integer such as 2 becomes 2.0. A null or non-numeric value
     * makes the cast throw.
     */
    constructor(source: Map<String, Any?>) : this(
            if (source.containsKey("brightness")) {
                (source["brightness"] as Number).toDouble()
            } else {
                0.0
            }
    )

    /**
     * JSON input is first converted to a map and then read by the map constructor.
     */
    constructor(json: JSONObject) : this(json.toMap())

    override fun get_type(): String = _type

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            // The type tag is written next to the value; the map constructor ignores it when
            // reading.
            put("_type", _type)
            put("brightness", brightness)
        }
    }

    companion object {
        @JvmStatic
        fun default() = BrightnessFilter(0.0)
    }
}
