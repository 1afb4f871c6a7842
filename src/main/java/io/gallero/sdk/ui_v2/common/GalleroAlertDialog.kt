/*
 * Holds the styling of an alert dialog: title and subtitle text, sheet, overlay and divider
 * colors, and three button configurations, each falling back to a default from the companion. It
 * can be built directly with named arguments or from a loosely typed map, where each companion
 * helper reads one key and uses the default when that key is absent. toJson writes the same eight
 * keys back out, with colors as hexString. equals, hashCode and toString are written out by hand
 * over all eight properties, and Parcelize generates the Parcelable code.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Immutable tells Compose these properties never change after construction, letting it skip
 * recomposition when an equal instance is passed again.
 */
@Parcelize
@Immutable
class GalleroAlertDialog(
    val title: StyledText = defaultTitle,
    val subtitle: StyledText = defaultSubtitle,
    val sheetColor: GalleroColor = defaultColorSheet,
    val modalOverlayColor: GalleroColor = defaultModalOverlayColor,
    val dividerColor: GalleroColor = defaultDividerColor,
    val okButton: ButtonConfiguration = defaultOkButton,
    val actionButton: ButtonConfiguration = defaultActionButton,
    val cancelButton: ButtonConfiguration = defaultCancelButton,
) : Parcelable {

    /**
     * Builds the dialog from a decoded map such as parsed JSON; missing keys keep their defaults,
     * while a key present with a null or differently typed value makes the cast in its helper
     * throw.
     */
    constructor(source: Map<String, Any?>): this(
        title = titleFrom(source),
        subtitle = subtitleFrom(source),
        sheetColor = sheetColorFrom(source),
        modalOverlayColor = modalOverlayColorFrom(source),
        dividerColor = dividerColorFrom(source),
        okButton = okButtonFrom(source),
        actionButton = actionButtonFrom(source),
        cancelButton = cancelButtonFrom(source),
    )

    companion object {
        // JvmStatic lets Java call GalleroAlertDialog.createDefault() without going through
        // Companion.
        @JvmStatic
        fun createDefault(): GalleroAlertDialog = GalleroAlertDialog()

        // Nested text styles arrive as maps and go to the StyledText map constructor; containsKey,
        // not a null check, decides between the parsed value and the default.
        private fun titleFrom(source: Map<String, Any?>): StyledText {
            val title = if (source.containsKey("title")) {
                @Suppress("UNCHECKED_CAST")
                StyledText(source.get("title") as Map<String, Any?>)
            } else {
                defaultTitle
            }
            return title
        }

        private fun subtitleFrom(source: Map<String, Any?>): StyledText {
            val title = if (source.containsKey("subtitle")) {
                @Suppress("UNCHECKED_CAST")
                StyledText(source.get("subtitle") as Map<String, Any?>)
            } else {
                defaultSubtitle
            }
            return title
        }

        // Colors are read as strings with isArgb false, so a nine-character value is taken as
        // #RRGGBBAA; for example "#11223344" is stored as "#44112233", and hexString in toJson
        // turns it back into "#11223344".
        private fun sheetColorFrom(source: Map<String, Any?>): GalleroColor {
            val sheetColor = if (source.containsKey("sheetColor")) {
                GalleroColor(source.get("sheetColor") as String, false)
            } else {
                defaultColorSheet
            }
            return sheetColor
        }

        private fun modalOverlayColorFrom(source: Map<String, Any?>): GalleroColor {
            val modalOverlayColor = if (source.containsKey("modalOverlayColor")) {
                GalleroColor(source.get("modalOverlayColor") as String, false)
            } else {
                defaultModalOverlayColor
            }
            return modalOverlayColor
        }

        private fun dividerColorFrom(source: Map<String, Any?>): GalleroColor {
            val dividerColor = if (source.containsKey("dividerColor")) {
                GalleroColor(source.get("dividerColor") as String, false)
            } else {
                defaultDividerColor
            }
            return dividerColor
        }

        // Button maps go through the ButtonConfiguration map constructor; the action and cancel
        // helpers below follow the same pattern with their own keys.
        private fun okButtonFrom(source: Map<String, Any?>): ButtonConfiguration {
            val okButton = if (source.containsKey("okButton")) {
                @Suppress("UNCHECKED_CAST")
                ButtonConfiguration(source.get("okButton") as Map<String, Any?>)
            } else {
                defaultOkButton
            }
            return okButton
        }

        private fun actionButtonFrom(source: Map<String, Any?>): ButtonConfiguration {
            val actionButton = if (source.containsKey("actionButton")) {
                @Suppress("UNCHECKED_CAST")
                ButtonConfiguration(source.get("actionButton") as Map<String, Any?>)
            } else {
                defaultActionButton
            }
            return actionButton
        }

        private fun cancelButtonFrom(source: Map<String, Any?>): ButtonConfiguration =
            if (source.containsKey("cancelButton")) {
                @Suppress("UNCHECKED_CAST")
                ButtonConfiguration(source.get("cancelButton") as Map<String, Any?>)
            } else {
                defaultCancelButton
            }

        // Defaults are created anew on each access, so instances never share them.
        private val defaultTitle: StyledText
            get() = StyledText(
                text = "Title",
                color = GalleroColor("?sbColorOnSurface", false),
            )

        private val defaultSubtitle: StyledText
            get() = StyledText(
                text = "Standard explanation message text.",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
            )

        private val defaultColorSheet: GalleroColor
            get() = GalleroColor("?sbColorSurface", false)
        private val defaultModalOverlayColor: GalleroColor
            get() = GalleroColor("?sbColorModalOverlay", false)
        private val defaultDividerColor: GalleroColor
            get() = GalleroColor("?sbColorOutline", false)

        // The default OK button overrides only the background fill and takes every other field
        // from ButtonConfiguration's own defaults.
        private val defaultOkButton: ButtonConfiguration
            get() = ButtonConfiguration(
                background = BackgroundStyle(fillColor = GalleroColor("?sbColorPrimary", false)),
            )

        // The action button is hidden by default; it passes the same background arguments as the
        // default cancel button, which differs only by being visible.
        private val defaultActionButton: ButtonConfiguration
            get() = ButtonConfiguration(
                visible = false,
                background = BackgroundStyle(
                    GalleroColor("#00000000", false),
                    GalleroColor("#00000000", false),
                    0.0,
                ),
            )

        private val defaultCancelButton: ButtonConfiguration
            get() = ButtonConfiguration(
                visible = true,
                background = BackgroundStyle(
                    GalleroColor("#00000000", false),
                    GalleroColor("#00000000", false),
                    0.0,
                ),
            )
    }

    /**
     * Colors are written through hexString, which moves alpha to the end, so the output uses the
     * same #RRGGBBAA order that the map constructor expects.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("title", title.toJson())
        put("subtitle", subtitle.toJson())
        put("sheetColor", sheetColor.hexString)
        put("modalOverlayColor", modalOverlayColor.hexString)
        put("dividerColor", dividerColor.hexString)
        put("okButton", okButton.toJsonObject())
        put("actionButton", actionButton.toJsonObject())
        put("cancelButton", cancelButton.toJsonObject())
    }

    /**
     * Equality is structural over all eight properties, so it relies on each property type's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleroAlertDialog) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (sheetColor != other.sheetColor) return false
        if (modalOverlayColor != other.modalOverlayColor) return false
        if (dividerColor != other.dividerColor) return false
        if (okButton != other.okButton) return false
        if (actionButton != other.actionButton) return false
        if (cancelButton != other.cancelButton) return false

        return true
    }

    /**
     * Combines the eight hashes in the same order that equals checks them, multiplying by 31 at
     * each step, so equal dialogs hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + sheetColor.hashCode()
        result = 31 * result + modalOverlayColor.hashCode()
        result = 31 * result + dividerColor.hashCode()
        result = 31 * result + okButton.hashCode()
        result = 31 * result + actionButton.hashCode()
        result = 31 * result + cancelButton.hashCode()
        return result
    }

    override fun toString() = "GalleroAlertDialog(title=$title, subtitle=$subtitle, sheetColor=$sheetColor, modalOverlayColor=$modalOverlayColor, dividerColor=$dividerColor, okButton=$okButton, actionButton=$actionButton, cancelButton=$cancelButton)"
}
