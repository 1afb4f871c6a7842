/*
 * Holds the title, subtitle and retry and cancel button settings for a barcode item's error
 * display, and converts them to and from JSON. A map or JSONObject goes through the map
 * constructor, where each absent key falls back to the same default as the primary constructor.
 * toJson writes all four fields back under the same keys.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class BarcodeItemErrorState constructor(
    var title: StyledText = StyledText(
        text = "Connection Error!",
        color = GalleroColor("?sbColorOnSurface", false)
    ),
    var subtitle: StyledText = StyledText(
        text = "There was an issue and the data requested was not fetched. You could try again or discard this result to start a new scan.",
        color = GalleroColor("?sbColorOnSurfaceVariant", false)
    ),
    var retryButton: ButtonConfiguration = ButtonConfiguration(),
    var cancelButton: ButtonConfiguration = ButtonConfiguration()
) : Parcelable {
    /**
     * Only the presence of a key is checked, so a key mapped to null or to a non-map value fails
     * the cast instead of taking the default.
     */
    constructor(
        source: Map<String, Any?>,
    ) : this(
        title = if (source.containsKey("title")) StyledText(source["title"] as Map<String, Any?>) else StyledText(
            text = "Connection Error!",
            color = GalleroColor("?sbColorOnSurface", false)
        ),
        subtitle = if (source.containsKey("subtitle")) StyledText(source["subtitle"] as Map<String, Any?>) else StyledText(
            text = "There was an issue and the data requested was not fetched. You could try again or discard this result to start a new scan.",
            color = GalleroColor("?sbColorOnSurfaceVariant", false)
        ),
        retryButton = if (source.containsKey("retryButton")) ButtonConfiguration(source["retryButton"] as Map<String, Any?>) else ButtonConfiguration(),
        cancelButton = if (source.containsKey("cancelButton")) ButtonConfiguration(source["cancelButton"] as Map<String, Any?>) else ButtonConfiguration()
    )

    /**
     * Converts the JSON object with toMap and reuses the map constructor's defaults.
     */
    constructor(json: org.json.JSONObject) : this(json.toMap())

    /**
     * Each nested value comes from that part's own serializer, so the output keys match the ones
     * the map constructor reads.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("title", title.toJson())
        json.put("subtitle", subtitle.toJson())
        json.put("retryButton", retryButton.toJsonObject())
        json.put("cancelButton", cancelButton.toJsonObject())
        return json
    }

    companion object {
        /**
         * Returns an all-defaults instance, and JvmStatic lets Java call it on the class.
         */
        @JvmStatic
        fun default_(): BarcodeItemErrorState {
            return BarcodeItemErrorState()
        }
    }
}
