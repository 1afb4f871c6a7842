/*
 * Holds the look of one barcode list item: an image-visibility flag plus title, subtitle and
 * background styles for both the selected and the deselected state. An instance comes from the
 * defaults, from a string-keyed map, or from a JSONObject turned into such a map. toJson writes
 * every field back under the same keys the map constructor reads, so its output can be fed back
 * through the JSONObject constructor. Parcelize supplies the Parcelable code, and Immutable marks
 * the class as stable for Compose.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.PolygonStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * The defaults here are written out again as the fallbacks in the map constructor, so changing one
 * default means changing both places to keep the two creation paths consistent.
 */
@Immutable
@Parcelize
data class BarcodeItemConfiguration(
    var imageVisible: Boolean = true,
    var titleSelected: StyledText = StyledText(
        text = "BARCODE_TITLE",
        color = GalleroColor("?sbColorOnSurface", false)
    ),
    var subtitleSelected: StyledText = StyledText(
        text = "BARCODE_SUBTITLE",
        color = GalleroColor("?sbColorOnSurfaceVariant", false)
    ),
    var titleDeselected: StyledText = StyledText(
        text = "BARCODE_TITLE",
        color = GalleroColor("?sbColorOnSurface", false)
    ),
    var subtitleDeselected: StyledText = StyledText(
        text = "BARCODE_SUBTITLE",
        color = GalleroColor("?sbColorOnSurfaceVariant", false)
    ),
    var backgroundSelected: PolygonStyle = PolygonStyle(
        fillColor = GalleroColor("?sbColorPositive", false),
        strokeColor = GalleroColor("?sbColorPositive", false),
        strokeWidth = 0.0,
        cornerRadius = 10.0
    ),
    var backgroundDeselected: PolygonStyle = PolygonStyle(
        fillColor = GalleroColor("?sbColorSurface", false),
        strokeColor = GalleroColor("?sbColorSurface", false),
        strokeWidth = 0.0,
        cornerRadius = 10.0
    )
): Parcelable {

    companion object {
        /**
         * JvmStatic lets Java callers write BarcodeItemConfiguration.default() rather than going
         * through Companion.
         */
        @JvmStatic
        fun default(): BarcodeItemConfiguration {
            return BarcodeItemConfiguration()
        }
    }

    /**
     * Every key is optional, and a missing key gets the same value as the primary constructor's
     * default. A present key is cast straight to its expected type, so a wrong type, such as a
     * String under imageVisible, throws instead of falling back.
     */
    constructor(
        source: Map<String, Any?>
    ): this(
        imageVisible = if (source.containsKey("imageVisible")) {
            // containsKey is true even when the stored value is null, so an explicit null reaches
            // this cast and throws rather than using the default.
            source["imageVisible"] as Boolean
        } else {
            true
        },
        titleSelected = if (source.containsKey("titleSelected")) {
            // The nested style is handed to StyledText's own map constructor, which handles the
            // keys inside it.
            StyledText(source["titleSelected"] as Map<String, Any?>)
        } else {
            StyledText(
                text = "BARCODE_TITLE",
                color = GalleroColor("?sbColorOnSurface", false),
            )
        },
        subtitleSelected = if (source.containsKey("subtitleSelected")) {
            StyledText(source["subtitleSelected"] as Map<String, Any?>)
        } else {
            StyledText(
                text = "BARCODE_SUBTITLE",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
            )
        },
        titleDeselected = if (source.containsKey("titleDeselected")) {
            StyledText(source["titleDeselected"] as Map<String, Any?>)
        } else {
            StyledText(
                text = "BARCODE_TITLE",
                color = GalleroColor("?sbColorOnSurface", false),
            )
        },
        subtitleDeselected = if (source.containsKey("subtitleDeselected")) {
            StyledText(source["subtitleDeselected"] as Map<String, Any?>)
        } else {
            StyledText(
                text = "BARCODE_SUBTITLE",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
            )
        },
        backgroundSelected = if (source.containsKey("backgroundSelected")) {
            PolygonStyle(source["backgroundSelected"] as Map<String, Any?>)
        } else {
            PolygonStyle(
                fillColor = GalleroColor("?sbColorPositive", false),
                strokeColor = GalleroColor("?sbColorPositive", false),
                strokeWidth = 0.0,
                cornerRadius = 10.0
            )
        },
        backgroundDeselected = if (source.containsKey("backgroundDeselected")) {
            PolygonStyle(source["backgroundDeselected"] as Map<String, Any?>)
        } else {
            PolygonStyle(
                fillColor = GalleroColor("?sbColorSurface", false),
                strokeColor = GalleroColor("?sbColorSurface", false),
                strokeWidth = 0.0,
                cornerRadius = 10.0
            )
        }
    )

    /**
     * Nested JSON objects must come out of toMap as maps, or the casts in the map constructor
     * fail.
     */
    constructor(json: JSONObject): this(
        source = json.toMap()
    )

    /**
     * Each style is written as its own toJson output, so the result nests one JSONObject per
     * style, and all seven keys are always present.
     */
    fun toJson(): JSONObject {
        val map = mutableMapOf<String, Any?>()
        map["imageVisible"] = this.imageVisible
        map["titleSelected"] = this.titleSelected.toJson()
        map["subtitleSelected"] = this.subtitleSelected.toJson()
        map["titleDeselected"] = this.titleDeselected.toJson()
        map["subtitleDeselected"] = this.subtitleDeselected.toJson()
        map["backgroundSelected"] = this.backgroundSelected.toJson()
        map["backgroundDeselected"] = this.backgroundDeselected.toJson()
        return JSONObject(map.toMap())
    }
}
