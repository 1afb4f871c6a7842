/*
 * Holds one intro list item that pairs an image with styled text, and can be built from defaults,
 * from a string-keyed map, or from a JSON object. The JSON constructor turns the object into a map
 * and passes it to the map constructor, so a missing key gets the same default as in the primary
 * constructor.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
@Immutable
data class IntroListEntry(var image: IntroImage = NoIntroImage(),
                          var text: StyledText = StyledText(
                                  text = "?cameraIntroDescription",
                                  color = GalleroColor("?sbColorOnSurface", false))) : Parcelable {
    /**
     * Each key is only checked for presence, so a key that holds null or a non-map value makes its
     * cast throw instead of falling back to the default.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String, Any?>) : this(
        image = if (source.containsKey("image")) IntroImage(
            source["image"] as Map<String, Any?>
        ) else NoIntroImage(),
        text = if (source.containsKey("text")) StyledText(
            source["text"] as Map<String, Any?>
        ) else StyledText(
            text = "?cameraIntroDescription",
            color = GalleroColor("?sbColorOnSurface", false))
    )

    constructor(json: JSONObject) : this(json.toMap())

    companion object {
        @JvmStatic
        fun default(): IntroListEntry {
            return IntroListEntry()
        }
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        // Both keys are always written, and each nested value builds its own JSON through its
        // toJson.
        json.put("image", image.toJson())
        json.put("text", text.toJson())
        return json
    }
}
