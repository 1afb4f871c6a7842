/*
 * Configures the check mark animation shown as capture feedback, with colors for the overlay, the
 * mark's background and the icon. The JSON constructor converts JSON to a map for the internal map
 * constructor, and toJson writes the colors back as strings beside a _type tag that
 * PageSnapFeedbackMode's factory reads to choose this class.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.GalleroColor
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
@Immutable
data class PageSnapCheckMarkAnimation(
    /**
     * Overlay color of the animation.
     */
    var overlayColor: GalleroColor = GalleroColor("?sbColorModalOverlay", false),
    /**
     * Background color of the check mark.
     */
    var checkMarkBackgroundColor: GalleroColor = GalleroColor("?sbColorOutline", false),
    /**
     * Color of the checkmark icon
     */
    var checkMarkColor: GalleroColor = GalleroColor("#00000000", false),
): PageSnapFeedbackMode() {

    /**
     * JSON constructor for [PageSnapCheckMarkAnimation]
     */
    constructor(json: JSONObject) : this(json.toMap())

    companion object {
        /**
         * Creates a new instance of [PageSnapCheckMarkAnimation]
         * with the default configuration values.
         */
        @JvmStatic
        fun default() = PageSnapCheckMarkAnimation()
    }

    /**
     * Must match the string PageSnapFeedbackMode's factory switches on, or maps written by toJson
     * can't be read back into this class.
     */
    override val _type = "PageSnapCheckMarkAnimation"

    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put("_type", _type)
        jsonObject.put("overlayColor", overlayColor.hexString)
        jsonObject.put("checkMarkBackgroundColor", checkMarkBackgroundColor.hexString)
        jsonObject.put("checkMarkColor", checkMarkColor.hexString)

        return jsonObject
    }

    /**
     * A missing key falls back to the primary constructor's default, while a present value that
     * isn't a String fails the cast and throws.
     */
    internal constructor(source: Map<String, Any?>) : this(
        overlayColor = if (source.containsKey("overlayColor")) GalleroColor(source["overlayColor"] as String, false) else GalleroColor("?sbColorModalOverlay", false),
        checkMarkBackgroundColor = if (source.containsKey("checkMarkBackgroundColor")) GalleroColor(source["checkMarkBackgroundColor"] as String, false) else GalleroColor("?sbColorOutline", false),
        checkMarkColor = if (source.containsKey("checkMarkColor")) GalleroColor(source["checkMarkColor"] as String, false) else GalleroColor("#00000000", false),
    )
}
