package io.gallero.sdk.imagefilters

import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
/**
 * Constructor for Legacy Filters contained in a generic ImageFilter type.
 * @param filterType An integer code for a filter.
 */
data class LegacyFilter(
    var filterType: Int = 0
) : ParametricFilter() {

    companion object {
        @JvmStatic fun default(): LegacyFilter {
            return LegacyFilter()
        }
    }

    @Suppress("unused")
    constructor(source: JSONObject) : this(
        source.toMap()
    )

    /**
     * A missing filterType gives 0, as the primary constructor does. toInt truncates a fractional
     * number, so 3.9 becomes 3.
     */
    constructor(source: Map<String, Any?>) : this(
        filterType = if (source.containsKey("filterType")) (source["filterType"] as Number).toInt() else 0
    )

    private val _type = "LegacyFilter"

    override fun get_type() = _type

    /**
     * Writes filterType under the key the map constructor reads, plus _type.
     */
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("_type", _type)
            put("filterType", filterType)
        }
    }
}
