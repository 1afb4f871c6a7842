/*
 * Represents the page-snap feedback choice that has no settings. Every constructor yields the same
 * field-less object. toJson writes only the type tag.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
class PageSnapFeedbackNone
    constructor() : PageSnapFeedbackMode() {
    // This tag is the only thing that identifies the choice in the JSON output.
    override val _type: String = "PageSnapFeedbackNone"

    // The map's entries are ignored, so an empty or unrelated map still builds the object.
    constructor(source: Map<String, Any?>) : this()

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("_type", _type)
        return json
    }

    public companion object {
        @JvmStatic
        public fun default_(): PageSnapFeedbackNone = PageSnapFeedbackNone()
    }
}
