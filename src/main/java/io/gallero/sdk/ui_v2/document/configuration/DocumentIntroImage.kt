/*
 * Defines an intro image variant with no settings of its own. It carries only a fixed type tag,
 * ignores the contents of any map or JSON it is built from, and writes just that tag in toJson.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
@Immutable
class DocumentIntroImage() : IntroImage() {

    override val _type: String = "DocumentIntroImage"

    constructor(source: Map<String, Any?>) : this()

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        return JSONObject()
            .put("_type", _type)
    }

    companion object {
        @JvmStatic
        fun default() = DocumentIntroImage()
    }
}
