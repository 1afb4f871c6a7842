/*
 * Defines the common base for image filters that can be parcelled, serialized and written as JSON.
 * Each subclass writes a "_type" tag in toJson. The companion's invoke reads that tag back from a
 * map to choose which subclass constructor gets the map, and the other companion functions return
 * each subclass's default instance.
 */
package io.gallero.sdk.imagefilters

import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

sealed class ParametricFilter : Parcelable, Serializable {
    /**
     * Called as ParametricFilter(map), invoke dispatches on the "_type" entry. For example,
     * {"_type": "GrayscaleFilter"} builds GrayscaleFilter(map), while an empty map throws
     * IllegalArgumentException naming null as the type.
     */
    companion object {
        /**
         * Factory method to create a Filter from a json dictionary.
         */
        @JvmStatic
        operator fun invoke(source: Map<String, Any?>): ParametricFilter = when (source["_type"]) {
            "LegacyFilter" -> LegacyFilter(source)
            "ColorDocumentFilter" -> ColorDocumentFilter(source)
            "BrightnessFilter" -> BrightnessFilter(source)
            "ContrastFilter" -> ContrastFilter(source)
            "GrayscaleFilter" -> GrayscaleFilter(source)
            "WhiteBlackPointFilter" -> WhiteBlackPointFilter(source)
            "GalleroBinarizationFilter" -> GalleroBinarizationFilter(source)
            "CustomBinarizationFilter" -> CustomBinarizationFilter(source)
            else -> throw IllegalArgumentException("Unknown child class name: ${source["_type"]}")
        }

        @JvmStatic
        fun legacyFilter() = LegacyFilter.default()

        @JvmStatic
        fun colorDocumentFilter() = ColorDocumentFilter.default()

        @JvmStatic
        fun brightnessFilter() = BrightnessFilter.default()

        @JvmStatic
        fun contrastFilter() = ContrastFilter.default()

        @JvmStatic
        fun grayscaleFilter() = GrayscaleFilter.default()

        @JvmStatic
        fun whiteBlackPointFilter() = WhiteBlackPointFilter.default()

        @JvmStatic
        fun galleroBinarizationFilter() = GalleroBinarizationFilter.default()

        @JvmStatic
        fun customBinarizationFilter() = CustomBinarizationFilter.default()
    }

    /**
     * The shown subclasses return the same tag that toJson writes under "_type".
     */
    abstract fun get_type(): String

    @Throws(JSONException::class)
    abstract fun toJson(): JSONObject
}
