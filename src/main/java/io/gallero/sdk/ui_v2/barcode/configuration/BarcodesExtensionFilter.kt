/*
 * Barcode extension filter options, written to JSON as the constant's exact name.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

enum class BarcodesExtensionFilter {

    NO_FILTER, ONLY_WITH_EXTENSIONS, ONLY_WITHOUT_EXTENSIONS;

    companion object {

        @JvmStatic
        fun fromJson(json: String) =
            BarcodesExtensionFilter.valueOf(json)
    }

    fun toJson(): String =
        name
}
