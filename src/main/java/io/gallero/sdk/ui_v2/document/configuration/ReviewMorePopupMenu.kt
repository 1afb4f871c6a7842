/*
 * Holds the look of the review screen's overflow popup menu: a background color plus two menu
 * entries, each with title text, an accessibility description and an icon color. Values come from
 * the primary constructor's defaults, from a map whose keys match the property names, or from a
 * JSONObject that is first converted to such a map. toJson writes the same three keys back and
 * hands the nested entries to PopupMenuItem.toJson, so its output has the shape the JSONObject
 * constructor reads.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.IconStyle
import io.gallero.sdk.ui_v2.common.PopupMenuItem
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Parcelize generates the Parcel code from the primary constructor's properties, so any property
 * added there is also written and restored when the object is parcelled.
 */
@Immutable
@Parcelize
data class ReviewMorePopupMenu(
    var backgroundColor: GalleroColor = GalleroColor(
        color = "?sbColorSurface",
        false
    ),
    var reorderPages: PopupMenuItem = PopupMenuItem(
        title = StyledText(
            text = "?reviewScreenReorderPagesButtonTitle",
            color = GalleroColor(
                color = "?sbColorOnSurface",
                false
            )
        ),
        accessibilityDescription = "?accessibilityDescriptionReviewReorderPagesButton",
        icon = IconStyle(
            color = GalleroColor(
                color = "?sbColorOnSurface",
                false
            )
        )
    ),
    var deleteAll: PopupMenuItem = PopupMenuItem(
        title = StyledText(
            text = "?reviewScreenDeleteAllButtonTitle",
            color = GalleroColor(
                color = "?sbColorNegative",
                false
            )
        ),
        accessibilityDescription = "?accessibilityDescriptionReviewDeleteAllButton",
        icon = IconStyle(
            color = GalleroColor(
                color = "?sbColorNegative",
                false
            )
        )
    )
): Parcelable {
    /**
     * Each key is tested with containsKey, not for a non-null value. An absent key takes the
     * default, while a key that is present with null or a wrong type fails the cast and throws.
     * The fallback values here repeat the primary constructor's defaults and must be kept equal to
     * them.
     */
    constructor(source: Map<String, Any?>) : this(
        backgroundColor = if (source.containsKey("backgroundColor")) {
            GalleroColor(color = source["backgroundColor"] as String, false)
        } else {
            GalleroColor(
                color = "?sbColorSurface",
                false
            )
        },
        reorderPages = if (source.containsKey("reorderPages")) {
            // Only the Map type is checked at runtime, not its key types. The nested map is read
            // by PopupMenuItem's own map constructor, which decides the defaults for that entry.
            PopupMenuItem(source = source["reorderPages"] as Map<String, *>)
        } else {
            PopupMenuItem(
                title = StyledText(
                    text = "?reviewScreenReorderPagesButtonTitle",
                    color = GalleroColor(
                        color = "?sbColorOnSurface",
                        false
                    )
                ),
                accessibilityDescription = "?accessibilityDescriptionReviewReorderPagesButton",
                icon = IconStyle(
                    color = GalleroColor(
                        color = "?sbColorOnSurface",
                        false
                    )
                )
            )
        },
        deleteAll = if (source.containsKey("deleteAll")) {
            PopupMenuItem(source = source["deleteAll"] as Map<String, *>)
        } else {
            PopupMenuItem(
                title = StyledText(
                    text = "?reviewScreenDeleteAllButtonTitle",
                    color = GalleroColor(
                        color = "?sbColorNegative",
                        false
                    )
                ),
                accessibilityDescription = "?accessibilityDescriptionReviewDeleteAllButton",
                icon = IconStyle(
                    color = GalleroColor(
                        color = "?sbColorNegative",
                        false
                    )
                )
            )
        }
    )

    /**
     * Converts the JSON to a map and reuses the map constructor, so the same missing-key defaults
     * and cast rules apply to JSON input.
     */
    constructor(json: JSONObject) : this(json.toMap())

    fun toJson(): JSONObject {
        return JSONObject().apply {
            // Writes the color's hexString rather than the string that was passed in, so a round
            // trip stores whatever form hexString produces.
            put("backgroundColor", backgroundColor.hexString)
            put("reorderPages", reorderPages.toJson())
            put("deleteAll", deleteAll.toJson())
        }
    }

    companion object {
        /**
         * Get the default config.
         * @return [ReviewMorePopupMenu]
         */
        @JvmStatic
        fun default_(): ReviewMorePopupMenu {
            // Builds a new instance on each call, so changing the var properties of one returned
            // config does not affect configs returned by other calls.
            return ReviewMorePopupMenu()
        }
    }
}
