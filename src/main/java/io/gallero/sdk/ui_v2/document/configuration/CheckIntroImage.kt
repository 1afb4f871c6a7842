/*
 * Defines the check variant of IntroImage, which holds no settings of its own. Its JSON form is
 * only a "_type" tag naming the variant.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import org.json.JSONObject

/**
 * This custom configuration for the check introduction screen display check-specific images to the user
 * **/
@Immutable
@kotlinx.parcelize.Parcelize
class CheckIntroImage() : IntroImage() {
    companion object {
        @JvmStatic
        fun default(): CheckIntroImage = CheckIntroImage()
    }

    override val _type: kotlin.String = "CheckIntroImage"

    /**
     * The map's contents are ignored, so any map, even an empty one, gives the same object.
     */
    constructor(source: Map<String, Any?>) : this()

    constructor(json: JSONObject) : this(json.toMap())

    override fun describeContents(): Int = 0
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("_type", "CheckIntroImage")
        }
    }
}
