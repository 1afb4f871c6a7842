/*
 * A filter without parameters, so its map and JSON forms carry only the fixed type tag.
 */
package io.gallero.sdk.imagefilters

import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Image filter for colour documents.
 */
@Parcelize
class ColorDocumentFilter() : ParametricFilter() {

    private val _type: String = "ColorDocumentFilter"

    /**
     * Any map, including an empty one, produces the same parameterless filter.
     */
    constructor(source: Map<String, Any?>) : this()

    constructor(json: JSONObject) : this(json.toMap())

    override fun get_type(): String = _type

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("_type", _type)
        }
    }

    companion object {
        @JvmStatic
        fun default() = ColorDocumentFilter()
    }
}
