package io.gallero.sdk.imagefilters

/**
 * The preset of a [CustomBinarizationFilter], written to and read from the filter's JSON by name.
 */
enum class BinarizationFilterPreset {
    PRESET_4;

    fun toJson(): String = name

    companion object {
        @JvmStatic
        fun fromJson(value: String): BinarizationFilterPreset = valueOf(value)
    }
}
