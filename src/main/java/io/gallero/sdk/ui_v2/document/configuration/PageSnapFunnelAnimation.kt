/*
 * Describes a page-snap feedback mode that animates a funnel over a configurable overlay colour.
 * The map constructor reads overlayColor when the key is present and otherwise uses the same theme
 * reference as the primary constructor. toJson writes the colour's hexString under that same key,
 * beside the _type tag.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.GalleroColor
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
data class PageSnapFunnelAnimation
    constructor(
        public var overlayColor: GalleroColor = GalleroColor("?sbColorModalOverlay", false)
    ) : PageSnapFeedbackMode() {
    override val _type: String = "PageSnapFunnelAnimation"

    // A present overlayColor whose value is null or not a String makes the cast throw. Only a
    // missing key selects the default.
    constructor(source: Map<String, Any?>) : this(if (source.containsKey("overlayColor"))
            GalleroColor(source["overlayColor"] as String, false) else GalleroColor("?sbColorModalOverlay", false))

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("_type", _type)
        json.put("overlayColor", overlayColor.hexString)
        return json
    }

    public companion object {
        @JvmStatic
        public fun default_(): PageSnapFunnelAnimation = PageSnapFunnelAnimation()
    }
}
