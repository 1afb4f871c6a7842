package io.gallero.sdk.ui_v2.common

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * A Finder frame style with a simple stroke around the valid/detected area.
 *
 * @property [strokeColor] The color of the frame's border.
 * @property [strokeWidth] The width of the frame's border.
 * @property [cornerRadius] The radius of the frame's corners.
 */
@Immutable
@Parcelize
class FinderStrokedStyle constructor(
    val strokeColor: GalleroColor = GalleroColor("#FFFFFFFF", false),
    var strokeWidth: Double = 3.0,
    var cornerRadius: Double = 10.0
) : FinderStyle() {

    /**
     * Written under "_type" by toJson and matched by FinderStyle.fromMap, so changing it breaks
     * reading this style back from JSON.
     */
    private val type: String = "FinderStrokedStyle"

    /**
     * Each missing key falls back to the same default as the primary constructor. A key that is
     * present with a null or wrongly typed value throws on the cast. Any Number is accepted, so an
     * Int 3 becomes 3.0.
     */
    constructor(
        source: Map<String, Any?>
    ) : this(
        strokeColor = if (source.containsKey("strokeColor")) {
            GalleroColor(source["strokeColor"] as String, false)
        } else {
            GalleroColor("#FFFFFFFF", false)
        },
        strokeWidth = if (source.containsKey("strokeWidth")) {
            (source["strokeWidth"] as Number).toDouble()
        } else {
            3.0
        },
        cornerRadius = if (source.containsKey("cornerRadius")) {
            (source["cornerRadius"] as Number).toDouble()
        } else {
            10.0
        }
    )

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("_type", type)
            put("strokeColor", strokeColor.hexString)
            put("strokeWidth", strokeWidth)
            put("cornerRadius", cornerRadius)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinderStrokedStyle) return false

        if (strokeColor != other.strokeColor) return false
        // compareTo is used instead of == so that NaN equals NaN and 0.0 differs from -0.0, in
        // line with Double.hashCode.
        if (strokeWidth.compareTo(other.strokeWidth) != 0) return false
        if (cornerRadius.compareTo(other.cornerRadius) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = strokeColor.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinderStrokedStyle(" +
            "strokeColor=$strokeColor, " +
            "strokeWidth=$strokeWidth, " +
            "cornerRadius=$cornerRadius" +
            ")"
    }

    companion object {
        /**
         * Convenience factory for creating a single, default instance of this class.
         *
         * @return A single default instance of this class.
         */
        @JvmStatic
        fun createDefault(): FinderStrokedStyle = FinderStrokedStyle()
    }
}
