/*
 * Represents a preview-button setting that holds one visible flag, which defaults to false. Map
 * and JSON input both end in the map constructor. toJson writes the _type tag plus visible, and
 * that constructor reads visible back but never reads _type.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
data class NoButtonMode(val visible: Boolean = false) : PreviewButton() {

    override val _type: String = "NoButtonMode"

    /**
     * A missing visible key gives false; a value that is present but null or not a Boolean makes
     * the cast throw.
     */
    constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("visible")) source["visible"] as Boolean else false
    )

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("_type", "NoButtonMode")
        json.put("visible", visible)
        return json
    }

    companion object {

        @JvmStatic
        fun default_(): NoButtonMode = NoButtonMode(false)
    }
}
