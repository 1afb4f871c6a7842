/*
 * Holds the visibility, icon style, title text and background of an icon-with-title guidance
 * element. It is Parcelable so it can be passed between Android components, and Immutable for
 * Compose. The map constructor reads the same four keys that toJson writes. Each nested style is
 * built and serialized by its own map constructor and toJson.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
data class IconUserGuidanceConfiguration(
    val visible: Boolean = true,
    val icon: IconStyle = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
    val title: StyledText = StyledText(color = GalleroColor("?sbColorOnPrimary", false)),
    val background: BackgroundStyle = BackgroundStyle(fillColor = GalleroColor("?sbColorSurfaceLow", false)),
) : Parcelable {
    // Builds the configuration from a key/value map, using the defaults for missing keys.
    internal constructor(source: Map<String, Any?>) : this(
        visible = if (source.containsKey("visible")) source["visible"] as Boolean else true,
        icon = if (source.containsKey("icon")) IconStyle(source["icon"] as Map<String, Any?>) else IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
        title = if (source.containsKey("title")) StyledText(source["title"] as Map<String, Any?>) else StyledText(color = GalleroColor("?sbColorOnPrimary", false)),
        background = if (source.containsKey("background")) BackgroundStyle(source["background"] as Map<String, Any?>) else BackgroundStyle(fillColor = GalleroColor("?sbColorSurfaceLow", false)),
    )

    /**
     * Every field is written, defaults included, and any JSONException from a nested toJson
     * propagates to the caller.
     */
    @Throws(JSONException::class)
    internal fun toJson() = JSONObject().apply {
        put("visible", visible)
        put("icon", icon.toJson())
        put("title", title.toJson())
        put("background", background.toJson())
    }

    companion object
}
