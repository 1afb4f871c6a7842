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

import kotlin.jvm.JvmStatic

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

/**
 * Configuration for the manual count update dialog
 */
@Parcelize
@Immutable
data class ManualCountEditDialog(
    /**
     * The background color of the sheet.
     * Defaults to sbColorSurface.
     */
    var sheetColor: GalleroColor = GalleroColor("?sbColorSurface", false),

    /**
     * The color of the divider line.
     * Defaults to sbColorOutline.
     */
    var dividerColor: GalleroColor = GalleroColor("?sbColorOutline", false),

    /**
     * The color of the background modal overlay.
     * Defaults to sbColorModalOverlay.
     */
    var modalOverlayColor: GalleroColor = GalleroColor("?sbColorModalOverlay", false),

    /**
     * The title of the dialog.
     * The default value of text is "Update count".
     * The default value of color is sbColorOnSurface
     */
    var title: StyledText = StyledText(text = "Update count", color = GalleroColor("?sbColorOnSurface", false)),

    /**
     * Additional explanation within the dialog.
     * The default value of text is "Adjust the number of items you scanned.".
     * The default value of color is sbColorOnSurfaceVariant
     */
    var info: StyledText = StyledText(text = "Adjust the number of items you scanned.", color = GalleroColor("?sbColorOnSurfaceVariant", false)),

    /**
     * The styling for the button that confirms the user has entered a new count.
     * The default text is "Update".
     * The default background color is sbColorPrimary, the default foreground color is sbColorOnPrimary.
     */
    var updateButton: ButtonConfiguration = ButtonConfiguration(true, "Update", background = BackgroundStyle(GalleroColor("?sbColorPrimary", false), GalleroColor("?sbColorPrimary", false), 1.0), foreground = ForegroundStyle(false, GalleroColor("?sbColorOnPrimary", false), false)),

    /**
     * The styling for the button which cancels the update count dialog without confirming any changes.
     * The default text is "Cancel".
     * The default background is transparent, the default foreground color is sbColorPrimary.
     */
    var cancelButton: ButtonConfiguration = ButtonConfiguration(true, "Cancel", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 1.0), foreground = ForegroundStyle(false, GalleroColor("?sbColorPrimary", false), false)),

    /**
     * The styling for the button which clears the count edit field
     * The default color is sbColorOnSurfaceVariant.
     */
    var clearTextButton: IconStyle = IconStyle(true, GalleroColor("?sbColorOnSurfaceVariant", false))

) : Parcelable {

    /**
     * Each key is checked with containsKey, not for a non-null value. A key that is present but
     * holds null or the wrong type fails its cast and throws, rather than falling back. Only a
     * missing key gets the default. These fallbacks repeat the primary constructor's defaults and
     * must be kept in step with them.
     */
    constructor(source: Map<String, Any?>) : this(
        sheetColor = source.takeIf { it.containsKey("sheetColor") }
            ?.let { GalleroColor(it["sheetColor"] as String, false) }
            ?: GalleroColor("?sbColorSurface", false),

        dividerColor = source.takeIf { it.containsKey("dividerColor") }
            ?.let { GalleroColor(it["dividerColor"] as String, false) }
            ?: GalleroColor("?sbColorOutline", false),

        modalOverlayColor = source.takeIf { it.containsKey("modalOverlayColor") }
            ?.let { GalleroColor(it["modalOverlayColor"] as String, false) }
            ?: GalleroColor("?sbColorModalOverlay", false),
        title = source.takeIf { it.containsKey("title") }?.let { StyledText(it["title"] as Map<String, Any?>) } ?: StyledText(text = "Update count", color = GalleroColor("?sbColorOnSurface", false)),
        info = source.takeIf { it.containsKey("info") }?.let { StyledText(it["info"] as Map<String, Any?>) } ?: StyledText(text = "Adjust the number of items you scanned.", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
        updateButton = source.takeIf { it.containsKey("updateButton") }?.let { ButtonConfiguration(it["updateButton"] as Map<String, Any?>) }
            ?: ButtonConfiguration(true, "Update", background = BackgroundStyle(GalleroColor("?sbColorPrimary", false), GalleroColor("?sbColorPrimary", false), 1.0), foreground = ForegroundStyle(false, GalleroColor("?sbColorOnPrimary", false), false)),
        cancelButton = source.takeIf { it.containsKey("cancelButton") }?.let { ButtonConfiguration(it["cancelButton"] as Map<String, Any?>) }
            ?: ButtonConfiguration(true, "Cancel", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 1.0), foreground = ForegroundStyle(false, GalleroColor("?sbColorPrimary", false), false)),
        clearTextButton = source.takeIf { it.containsKey("clearTextButton") }
            ?.let { IconStyle(it["clearTextButton"] as Map<String, Any?>) }
            ?: IconStyle(true, GalleroColor("?sbColorOnSurfaceVariant", false)),
    )

    /**
     * JSON input is flattened to a map first, so it follows the same missing-key and cast rules as
     * the map constructor.
     */
    internal constructor(json: JSONObject) : this(json.toMap())

    /**
     * Every field is written under the same key the map constructor reads. The output can
     * therefore be passed back through the JSON constructor without relying on any default.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            // Colours are written through hexString, so a theme reference is stored in whatever
            // form hexString gives.
            put("sheetColor", sheetColor.hexString)
            put("dividerColor", dividerColor.hexString)
            put("modalOverlayColor", modalOverlayColor.hexString)
            put("title", title.toJson())
            put("info", info.toJson())
            // Buttons serialize through toJsonObject, while the styled text and icon fields use
            // toJson.
            put("updateButton", updateButton.toJsonObject())
            put("cancelButton", cancelButton.toJsonObject())
            put("clearTextButton", clearTextButton.toJson())
        }
    }

    companion object {
        /**
         * Lets Java callers write ManualCountEditDialog.default_() without going through
         * Companion. Each call builds a new instance with all defaults.
         */
        @JvmStatic
        fun default_() = ManualCountEditDialog()
    }
}
