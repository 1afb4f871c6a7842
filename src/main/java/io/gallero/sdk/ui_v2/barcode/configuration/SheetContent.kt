/*
 * Holds the styling and text settings for a barcode list sheet: colors, manual count editing, a
 * title, three buttons, item title and subtitle, an empty-list placeholder and swipe-to-delete. An
 * instance comes from the primary constructor with its defaults, from a key-value Map, or from a
 * JSONObject that is first turned into a Map. toJson writes the same seventeen keys back out. Each
 * key is read on its own, so a partial map overrides only the fields it names. Being Parcelable, a
 * whole configuration can travel in a Bundle or Intent.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.IconStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Parcelize generates the parcel code from the seventeen primary-constructor properties, so a new
 * property there is parcelled without extra work but must still be added by hand to the Map
 * constructor and to toJson to reach JSON. The title default "%d items" holds one integer
 * placeholder; formatted with 3 it reads "3 items".
 */
@Parcelize
@Immutable
data class SheetContent(
    var sheetColor: GalleroColor = GalleroColor("?sbColorSurface"),
    var dividerColor: GalleroColor = GalleroColor("?sbColorOutline"),
    var manualCountChangeEnabled: Boolean = true,
    var manualCountOutlineColor: GalleroColor = GalleroColor("?sbColorOutline"),
    var manualCountChangeColor: GalleroColor = GalleroColor("?sbColorPrimary"),
    var title: StyledText = StyledText(
        text = "%d items",
        color = GalleroColor("?sbColorOnSurface"),
    ),
    var clearAllButton: ButtonConfiguration = ButtonConfiguration(
        background = BackgroundStyle(
            GalleroColor("#00000000"),
            GalleroColor("#00000000"),
            1.0,
        ),
        foreground = ForegroundStyle(false, GalleroColor("?sbColorOnSurface"), false),
        visible = true,
        text = "Clear all",
    ),
    var barcodeItemTitle: StyledText = StyledText(
        true,
        "BARCODE_TITLE",
        GalleroColor("?sbColorOnSurface"),
        false,
    ),
    var barcodeItemSubtitle: StyledText = StyledText(
        text = "BARCODE_SUBTITLE",
        color = GalleroColor("?sbColorOnSurfaceVariant"),
    ),
    var barcodeItemImageVisible: Boolean = true,
    var submitButton: ButtonConfiguration = ButtonConfiguration(
        visible = true,
        text = "Submit",
        background = BackgroundStyle(
            GalleroColor("#00000000"),
            GalleroColor("#00000000"),
            1.0,
        ),
        foreground = ForegroundStyle(false, GalleroColor("?sbColorOnSurface"), false),
    ),
    var startScanningButton: ButtonConfiguration = ButtonConfiguration(
        foreground = ForegroundStyle(true, GalleroColor("?sbColorOnPrimary"), false),
        background = BackgroundStyle(
            GalleroColor("?sbColorPrimary"),
            GalleroColor("?sbColorPrimary"),
            1.0,
        ),
        visible = true,
        text = "Start scanning",
    ),
    var placeholderTitle: StyledText = StyledText(
        color = GalleroColor("?sbColorOnSurface"),
        text = "No barcodes here!",
    ),
    var placeholderSubtitle: StyledText = StyledText(
        color = GalleroColor("?sbColorOnSurfaceVariant"),
        text = "The barcode list is currently empty. Close this sheet and scan your items to add them.",
    ),
    var placeholderIconBackground: GalleroColor = GalleroColor("?sbColorOutline"),
    var placeholderIcon: IconStyle = IconStyle(
        color = GalleroColor("?sbColorOnSurface"),
        visible = true,
    ),
    var swipeToDelete: SwipeToDelete = SwipeToDelete(
        iconColor = GalleroColor("?sbColorOnPrimary"),
        backgroundColor = GalleroColor("?sbColorNegative"),
        enabled = true,
    )
) : Parcelable {
    // default() builds a fresh instance on every call, because default arguments are evaluated per
    // construction, so changing a var on one result leaves every other caller's copy untouched.
    companion object {
        /**
         * JvmStatic exposes default() as a static method, so Java callers write
         * SheetContent.default() instead of going through Companion.
         */
        @JvmStatic
        fun default(): SheetContent {
            return SheetContent()
        }
    }

    // Missing keys fall back to the same defaults as the primary constructor.
    constructor(source: Map<String, *>) : this(
        sheetColor = if (source.containsKey("sheetColor")) GalleroColor(source.get("sheetColor") as String) else GalleroColor("?sbColorSurface"),
        dividerColor = if (source.containsKey("dividerColor")) GalleroColor(source.get("dividerColor") as String) else GalleroColor("?sbColorOutline"),
        manualCountChangeEnabled = if (source.containsKey("manualCountChangeEnabled")) source.get("manualCountChangeEnabled") as Boolean else true,
        manualCountOutlineColor = if (source.containsKey("manualCountOutlineColor")) GalleroColor(source.get("manualCountOutlineColor") as String) else GalleroColor("?sbColorOutline"),
        manualCountChangeColor = if (source.containsKey("manualCountChangeColor")) GalleroColor(source.get("manualCountChangeColor") as String) else GalleroColor("?sbColorPrimary"),
        title = if (source.containsKey("title")) StyledText(source.get("title") as Map<String, *>) else StyledText(
            text = "%d items",
            color = GalleroColor("?sbColorOnSurface")
        ),
        clearAllButton = if (source.containsKey("clearAllButton")) ButtonConfiguration(source.get("clearAllButton") as Map<String, *>) else ButtonConfiguration(
            background = BackgroundStyle(
                GalleroColor("#00000000"),
                GalleroColor("#00000000"),
                1.0,
            ),
            foreground = ForegroundStyle(false, GalleroColor("?sbColorOnSurface"), false),
            visible = true,
            text = "Clear all",
        ),
        barcodeItemTitle = if (source.containsKey("barcodeItemTitle")) StyledText(source.get("barcodeItemTitle") as Map<String, *>) else StyledText(
            true,
            "BARCODE_TITLE",
            GalleroColor("?sbColorOnSurface"),
            false
        ),
        barcodeItemSubtitle = if (source.containsKey("barcodeItemSubtitle")) StyledText(source.get("barcodeItemSubtitle") as Map<String, *>) else StyledText(
            text = "BARCODE_SUBTITLE",
            color = GalleroColor("?sbColorOnSurfaceVariant")
        ),
        barcodeItemImageVisible = if (source.containsKey("barcodeItemImageVisible")) source.get("barcodeItemImageVisible") as Boolean else true,
        submitButton = if (source.containsKey("submitButton")) ButtonConfiguration(source.get("submitButton") as Map<String, *>) else ButtonConfiguration(
            visible = true,
            text = "Submit",
            background = BackgroundStyle(
                GalleroColor("#00000000"),
                GalleroColor("#00000000"),
                1.0,
            ),
            foreground = ForegroundStyle(false, GalleroColor("?sbColorOnSurface"), false),
        ),
        startScanningButton = if (source.containsKey("startScanningButton")) ButtonConfiguration(source.get("startScanningButton") as Map<String, *>) else ButtonConfiguration(
            foreground = ForegroundStyle(true, GalleroColor("?sbColorOnPrimary"), false),
            background = BackgroundStyle(
                GalleroColor("?sbColorPrimary"),
                GalleroColor("?sbColorPrimary"),
                1.0,
            ),
            visible = true,
            text = "Start scanning",
        ),
        placeholderTitle = if (source.containsKey("placeholderTitle")) StyledText(source.get("placeholderTitle") as Map<String, *>) else StyledText(
            color = GalleroColor("?sbColorOnSurface"),
            text = "No barcodes here!"
        ),
        placeholderSubtitle = if (source.containsKey("placeholderSubtitle")) StyledText(source.get("placeholderSubtitle") as Map<String, *>) else StyledText(
            color = GalleroColor("?sbColorOnSurfaceVariant"),
            text = "The barcode list is currently empty. Close this sheet and scan your items to add them."
        ),
        placeholderIconBackground = if (source.containsKey("placeholderIconBackground")) GalleroColor(source.get("placeholderIconBackground") as String) else GalleroColor("?sbColorOutline"),
        placeholderIcon = if (source.containsKey("placeholderIcon")) IconStyle(source.get("placeholderIcon") as Map<String, *>) else IconStyle(
            color = GalleroColor("?sbColorOnSurface"),
            visible = true,
        ),
        swipeToDelete = if (source.containsKey("swipeToDelete")) SwipeToDelete(source.get("swipeToDelete") as Map<String, *>) else SwipeToDelete(
            backgroundColor = GalleroColor("?sbColorNegative"),
            iconColor = GalleroColor("?sbColorOnPrimary"),
            enabled = true
        ),
    )

    // Delegates to the Map constructor through toMap, so JSON input follows the same rules. A
    // missing key takes the default. A key that is present but holds null or a value of the wrong
    // type makes that constructor's cast fail and throw, because containsKey counts a key even
    // when its value is null.
    constructor(json: JSONObject) : this(source = json.toMap())

    // Writes one entry per property under the same key names the Map constructor reads, nesting
    // each child's own serialized form. Buttons go through toJsonObject, while texts, the icon and
    // the swipe settings use toJson.
    fun toJson(): JSONObject {
        // Built fresh on each call. Key order in the output does not matter to the Map
        // constructor, which looks each key up by name.
        val result = JSONObject()
        // Colors are stored by their hexString, which is the string the Map constructor passes
        // back into GalleroColor.
        result.put("sheetColor", sheetColor.hexString)
        result.put("dividerColor", dividerColor.hexString)
        // Booleans are stored as JSON booleans. The Map constructor reads them back with as
        // Boolean, so a string such as "true" under this key would fail the cast.
        result.put("manualCountChangeEnabled", manualCountChangeEnabled)
        result.put("manualCountOutlineColor", manualCountOutlineColor.hexString)
        result.put("manualCountChangeColor", manualCountChangeColor.hexString)
        // The Map constructor casts this key's value to Map<String, *> before building a
        // StyledText, so whatever feeds this output back in must supply a map here; a JSONObject
        // is not a Map and would fail that cast.
        result.put("title", title.toJson())
        result.put("clearAllButton", clearAllButton.toJsonObject())
        result.put("barcodeItemTitle", barcodeItemTitle.toJson())
        result.put("barcodeItemSubtitle", barcodeItemSubtitle.toJson())
        // Controls whether each barcode row shows its image, and is stored as a plain boolean like
        // manualCountChangeEnabled.
        result.put("barcodeItemImageVisible", barcodeItemImageVisible)
        result.put("submitButton", submitButton.toJsonObject())
        result.put("startScanningButton", startScanningButton.toJsonObject())
        result.put("placeholderTitle", placeholderTitle.toJson())
        result.put("placeholderSubtitle", placeholderSubtitle.toJson())
        // This color sits beside the nested placeholderIcon entry rather than inside it, matching
        // the separate placeholderIconBackground key read by the Map constructor.
        result.put("placeholderIconBackground", placeholderIconBackground.hexString)
        result.put("placeholderIcon", placeholderIcon.toJson())
        // Nested like the buttons and texts. The Map constructor rebuilds it with
        // SwipeToDelete(Map) when the key is present, and otherwise uses the enabled default with
        // the negative background color.
        result.put("swipeToDelete", swipeToDelete.toJson())
        return result
    }
}
