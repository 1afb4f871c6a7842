/*
 * Holds the styling for a barcode info sheet: sheet, divider and overlay colors, a loading
 * message, an error state and an optional item mapper, each with a theme-attribute default. It can
 * be built from defaults, from a string-keyed map, or from a JSONObject that is first turned into
 * a map, and toJson writes the same keys back. For absent keys the map constructor repeats each
 * default of the primary constructor, so a default changed in one place must also be changed in
 * the other. The map path never sets barcodeItemMapper, so it is null after a JSON round trip.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText

import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

// public class in public API
@Suppress("NestedClassesVisibility")
@Immutable
@Parcelize
public data class BarcodeInfoMapping constructor(
    public var barcodeItemMapper: BarcodeItemMapper? = null,
    public var sheetColor: GalleroColor = GalleroColor("?sbColorSurface", false),
    public var dividerColor: GalleroColor = GalleroColor("?sbColorOutline", false),
    public var modalOverlayColor: GalleroColor = GalleroColor("?sbColorModalOverlay", false),
    public var loadingMessage: StyledText = StyledText(
        text = "Loading message for barcode info mapping.",
        color = GalleroColor("?sbColorPrimary", false)
    ),
    public var errorState: BarcodeItemErrorState = BarcodeItemErrorState()
): Parcelable {

    public companion object {

        /**
         * JvmStatic lets Java callers write BarcodeInfoMapping.default_() without going through
         * Companion, and the result equals an instance with every default.
         */
        @JvmStatic
        public fun default_(): BarcodeInfoMapping = BarcodeInfoMapping()
    }

    /**
     * Keys are checked with containsKey, so a key that is present but maps to null or to a
     * non-String value is still cast and throws instead of falling back to the default.
     */
    public constructor(source: Map<String, Any?>) : this(
        sheetColor = if (source.containsKey("sheetColor")) {
            GalleroColor(source["sheetColor"] as String, false)
        } else {
            GalleroColor("?sbColorSurface", false)
        },
        dividerColor = if (source.containsKey("dividerColor")) {
            GalleroColor(source["dividerColor"] as String, false)
        } else {
            GalleroColor("?sbColorOutline", false)
        },
        modalOverlayColor = if (source.containsKey("modalOverlayColor")) {
            GalleroColor(source["modalOverlayColor"] as String, false)
        } else {
            GalleroColor("?sbColorModalOverlay", false)
        },
        loadingMessage = if (source.containsKey("loadingMessage")) {
            // Nested values must already be maps, which StyledText's own map constructor reads, as
            // BarcodeItemErrorState's does below.
            StyledText(source["loadingMessage"] as Map<String, Any?>)
        } else {
            StyledText(
                text = "Loading message for barcode info mapping.",
                color = GalleroColor("?sbColorPrimary", false)
            )
        },
        errorState = if (source.containsKey("errorState")) {
            BarcodeItemErrorState(source["errorState"] as Map<String, Any?>)
        } else {
            BarcodeItemErrorState()
        }
    )

    @Throws(JSONException::class)
    public constructor(json: JSONObject) : this(json.toMap())

    override fun describeContents(): Int = 0

    /**
     * Colors are written as hex strings, which the map constructor reads back through
     * GalleroColor(String, false). barcodeItemMapper is not written.
     */
    @Throws(JSONException::class)
    public fun toJson(): JSONObject = JSONObject().apply {
        put("sheetColor", sheetColor.hexString)
        put("dividerColor", dividerColor.hexString)
        put("modalOverlayColor", modalOverlayColor.hexString)
        put("loadingMessage", loadingMessage.toJson())
        put("errorState", errorState.toJson())
    }
}
