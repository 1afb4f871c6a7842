/*
 * A variant of IntroImage with no settings of its own; its JSON holds only the "_type" tag that
 * IntroImage's map factory uses to pick this class.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
@Immutable
class IdCardIntroImage() : IntroImage() {
    override val _type: String = "IdCardIntroImage"

    /**
     * Ignores every entry of source.
     */
    constructor(source: Map<String, Any?>) : this()

    constructor(json: JSONObject) : this(json.toMap())

    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("_type", "IdCardIntroImage")
        return json
    }

    companion object {
        @JvmStatic
        fun default_() = IdCardIntroImage()
    }
}
