package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.BadgeStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Defines the display options for the page preview.
 */
@Parcelize
@Immutable
data class PagePreviewMode(
    /**
     * String describing the camera preview button for Android accessibility tools.
     * Default value: ?accessibilityDescriptionCameraPreviewButton
     */
    var accessibilityDescription: String = "?accessibilityDescriptionCameraPreviewButton",

    /**
     * Placeholder color of the page image in the preview button.
     * Default value: ?sbColorOnSurfaceVariant
     */
    var imagePlaceholderColor: GalleroColor = GalleroColor("?sbColorOnSurfaceVariant", false),

    /**
     * Style for the page counter badge.
     */
    var pageCounter: BadgeStyle = BadgeStyle(
        true,
        BackgroundStyle(
            GalleroColor("?sbColorSurface", false),
            GalleroColor("?sbColorSurface", false)
        ),
        GalleroColor("?sbColorPrimary", false)
    ),
) : PreviewButton() {

    /**
     * JSON constructor for [PagePreviewMode]
     */
    constructor(json: JSONObject) : this(json.toMap())

    companion object {
        /**
         * Creates a new instance of [PagePreviewMode]
         * with the default configuration values.
         */
        @JvmStatic
        fun default() = PagePreviewMode()
    }

    /**
     * Discriminator that toJson writes under "_type"; keep it equal to the class name so the
     * written JSON names this variant.
     */
    override val _type = "PagePreviewMode"

    /**
     * Colors are written as their hexString and pageCounter as its own nested JSON object, the
     * shapes the Map constructor reads back.
     */
    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("_type", _type)
        jsonObject.put("accessibilityDescription", accessibilityDescription)
        jsonObject.put("imagePlaceholderColor", imagePlaceholderColor.hexString)
        jsonObject.put("pageCounter",pageCounter.toJson())

        return jsonObject
    }

    /**
     * A missing key falls back to the same default as the primary constructor, so the two sets of
     * defaults must be kept in step. A key that is present with a null or non-matching value
     * throws from the cast instead of falling back.
     */
    internal constructor(source: Map<String, Any?>) : this(
        accessibilityDescription = if (source.containsKey("accessibilityDescription")) source["accessibilityDescription"] as String else "?accessibilityDescriptionCameraPreviewButton",
        imagePlaceholderColor = if (source.containsKey("imagePlaceholderColor")) GalleroColor(source["imagePlaceholderColor"] as String, false) else GalleroColor("?sbColorOnSurfaceVariant", false),
        pageCounter = if (source.containsKey("pageCounter")) BadgeStyle(source["pageCounter"] as Map<String, Any?>) else BadgeStyle(true, BackgroundStyle(GalleroColor("?sbColorSurface", false), GalleroColor("?sbColorSurface", false)), GalleroColor("?sbColorPrimary", false)),
    )
}
