package io.gallero.sdk.imagefilters

/**
 * The output of a binarization filter, written to and read from the filter's JSON by name.
 */
enum class OutputMode {
    BINARY;

    fun toJson(): String = name

    companion object {
        @JvmStatic
        fun fromJson(value: String): OutputMode = valueOf(value)
    }
}
