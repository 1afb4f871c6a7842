package io.gallero.sdk.imagefilters

import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Constructor for the Custom Binarization Image Filter.
 * @param outputMode Defines the output mode of the filter.
 * @param denoise Defines the denoising strength.
 * @param radius Specifies the radius used in the binarization process.
 * @param preset Defines the binarization filter preset.
 */
@Parcelize
data class CustomBinarizationFilter(
    var outputMode: OutputMode = OutputMode.BINARY,
    var denoise: Double = 0.5,
    var radius: Int = 32,
    var preset: BinarizationFilterPreset = BinarizationFilterPreset.PRESET_4,
) : ParametricFilter() {

    companion object {
        @JvmStatic fun default(): CustomBinarizationFilter {
            return CustomBinarizationFilter()
        }
    }

    @Suppress("unused")
    constructor(source: JSONObject) : this(
        source.toMap()
    )

    /**
     * Each missing key falls back to the same default as the primary constructor. A key present
     * with a null or wrong-typed value makes the cast throw. Any Number is accepted, and toInt
     * truncates, so a radius of 40.7 becomes 40.
     */
    constructor(source: Map<String, Any?>) : this(
        outputMode = if (source.containsKey("outputMode")) OutputMode.fromJson(source["outputMode"] as String) else OutputMode.BINARY,
        denoise = if (source.containsKey("denoise")) (source["denoise"] as Number).toDouble() else 0.5,
        radius = if (source.containsKey("radius")) (source["radius"] as Number).toInt() else 32,
        preset = if (source.containsKey("preset")) BinarizationFilterPreset.fromJson(source["preset"] as String) else BinarizationFilterPreset.PRESET_4
    )

    private val _type = "CustomBinarizationFilter"

    override fun get_type() = _type

    /**
     * Writes every field, even when it equals its default, under the same keys the map constructor
     * reads, plus _type.
     */
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("_type", _type)
            put("outputMode", outputMode.toJson())
            put("denoise", denoise)
            put("radius", radius)
            put("preset", preset.toJson())
        }
    }
}
