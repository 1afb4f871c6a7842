package io.gallero.sdk.imagefilters

import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
/**
 * Constructor for the Grayscale Image Filter.
 * @param borderWidthFraction Defines the border width as a fraction.
 * @param blackOutliersFraction Defines the fraction of black outliers.
 * @param whiteOutliersFraction Defines the fraction of white outliers.
 */
data class GrayscaleFilter(
    var borderWidthFraction: Double = 0.06,
    var blackOutliersFraction: Double = 0.00,
    var whiteOutliersFraction: Double = 0.02
) : ParametricFilter() {

    companion object {
        @JvmStatic fun default(): GrayscaleFilter {
            return GrayscaleFilter()
        }
    }

    @Suppress("unused")
    constructor(source: JSONObject) : this(
        source.toMap()
    )

    /**
     * Each key is optional and falls back to the primary constructor's default. Any Number is
     * widened to Double, so an integer 0 reads as 0.0. A null or non-numeric value makes the cast
     * throw.
     */
    constructor(source: Map<String, Any?>) : this(
    borderWidthFraction = if (source.containsKey("borderWidthFraction")) (source["borderWidthFraction"] as Number).toDouble() else 0.06,
    blackOutliersFraction = if (source.containsKey("blackOutliersFraction")) (source["blackOutliersFraction"] as Number).toDouble() else 0.0,
    whiteOutliersFraction = if (source.containsKey("whiteOutliersFraction")) (source["whiteOutliersFraction"] as Number).toDouble() else 0.02
)

private val _type = "GrayscaleFilter"

override fun get_type() = _type

/**
 * Always writes all three fractions and _type, under the same keys the map constructor reads.
 */
override fun toJson(): JSONObject {
    return JSONObject().apply {
        put("_type", _type)
        put("borderWidthFraction", borderWidthFraction)
        put("blackOutliersFraction", blackOutliersFraction)
        put("whiteOutliersFraction", whiteOutliersFraction)
    }
}
}
