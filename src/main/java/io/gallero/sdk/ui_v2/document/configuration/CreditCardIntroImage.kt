/*
 * Defines the credit card variant of IntroImage, which holds no settings of its own. Conversion to
 * JSON writes only its variant tag.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import org.json.JSONObject

/**
 * This custom configuration for the introduction screen display credit card-specific images to the user
 **/
@Immutable
@kotlinx.parcelize.Parcelize
class CreditCardIntroImage() : IntroImage() {
    companion object {
        @JvmStatic
        fun default(): CreditCardIntroImage = CreditCardIntroImage()
    }

    override val _type: kotlin.String = "CreditCardIntroImage"

    constructor(source: Map<String, Any?>) : this()

    constructor(json: JSONObject) : this(json.toMap())

    override fun describeContents(): Int = 0
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            // Writes the same literal as _type, so the JSON tag and the property agree.
            put("_type", "CreditCardIntroImage")
        }
    }
}
