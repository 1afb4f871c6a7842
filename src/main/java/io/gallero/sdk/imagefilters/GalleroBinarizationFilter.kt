/*
 * Holds one outputMode setting and converts it to and from JSON. A JSONObject goes through toMap
 * into the map constructor, and toJson writes the type tag and the mode so that ParametricFilter's
 * factory can rebuild the filter.
 */
package io.gallero.sdk.imagefilters

import io.gallero.sdk.common.toMap
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class GalleroBinarizationFilter(
    /**
     * Output Mode.
     * @return OutputMode
     */
    /**
     * Output Mode.
     * @param outputMode {@link OutputMode}
     */
    var outputMode: OutputMode = OutputMode.BINARY
) : ParametricFilter() {

    @IgnoredOnParcel
    private val _type: String = "GalleroBinarizationFilter"

    /**
     * A missing outputMode key yields BINARY; a present value must be a String, otherwise the cast
     * throws.
     */
    constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("outputMode")) OutputMode.fromJson(source["outputMode"] as String) else OutputMode.BINARY
    )

    @Throws(JSONException::class)
    constructor(json: JSONObject)
            : this(json.toMap())

    override fun get_type() = _type

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        // This is the same literal as _type, and it is the value the factory matches on.
        json.put("_type", "GalleroBinarizationFilter")
        json.put("outputMode", outputMode.toJson())
        return json
    }

    companion object {
        @JvmStatic
        fun default() = GalleroBinarizationFilter()
    }

}
