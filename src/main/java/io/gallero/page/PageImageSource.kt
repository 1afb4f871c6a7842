package io.gallero.page

/**
 * How a page's image came in.
 */
enum class PageImageSource {
    UNDEFINED, MANUAL_SNAP, AUTO_SNAP, IMPORTED;

    fun toJson(): String = name

    companion object {
        @JvmStatic
        fun fromJson(json: String): PageImageSource = valueOf(json)
    }
}
