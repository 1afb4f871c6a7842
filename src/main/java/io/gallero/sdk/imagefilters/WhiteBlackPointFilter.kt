package io.gallero.sdk.imagefilters

import io.gallero.sdk.common.toMap
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class WhiteBlackPointFilter(
    /**
     * The max gray value (0,1) that is converted to black.
     * @return Black Point
     */
    /**
     * The max gray value (0,1) that is converted to black.
     * @param blackPoint Black Point
     */
    var blackPoint: Double = 0.0,
    /**
     * The min gray value (0,1) that is converted to White.
     * @return White Point
     */
    /**
     * The min gray value (0,1) that is converted to White.
     * @param whitePoint White Point
     */
    var whitePoint: Double = 1.0
) : ParametricFilter() {

    @IgnoredOnParcel
    private val _type: String = "WhiteBlackPointFilter"

    /**
     * Missing keys fall back to 0.0 and 1.0, the constructor defaults. Values are cast to Number,
     * so integer JSON such as 0 or 1 is also accepted. Any other type throws ClassCastException.
     */
    constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("blackPoint")) (source["blackPoint"] as Number).toDouble() else 0.0,
        if (source.containsKey("whitePoint")) (source["whitePoint"] as Number).toDouble() else 1.0
    )

    @Throws(JSONException::class)
    constructor(json: JSONObject)
            : this(json.toMap())

    override fun get_type() = _type

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        // The "_type" entry lets this JSON be read back through the ParametricFilter factory.
        val json = JSONObject()
        json.put("_type", "WhiteBlackPointFilter")
        json.put("blackPoint", blackPoint)
        json.put("whitePoint", whitePoint)
        return json
    }

    companion object {
        @JvmStatic
        fun default() = WhiteBlackPointFilter()
    }

}
