/*
 * Holds whether the user guidance shows, its title text style and its background. It is built from
 * defaults or from a map, and written to a JSONObject under the same three keys.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class UserGuidanceConfiguration(
  val visible: Boolean = true,
  val title: StyledText = StyledText(color = GalleroColor("?sbColorOnPrimary", false)),
  val background: BackgroundStyle = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("?sbColorSurfaceLow", false)),
) : Parcelable {
  /**
   * Each absent key takes the primary constructor's default. A present key holding null or another
   * type makes its cast throw.
   */
  constructor(source: Map<String, Any?>) : this(
    visible = if (source.containsKey("visible")) source["visible"] as Boolean else true,
    title = if (source.containsKey("title")) StyledText(source["title"] as Map<String, Any?>) else StyledText(color = GalleroColor("?sbColorOnPrimary", false)),
    background = if (source.containsKey("background")) BackgroundStyle(source["background"] as Map<String, Any?>) else BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("?sbColorSurfaceLow", false)),
  )

  fun toJson() = JSONObject().apply {
    put("visible", visible)
    put("title", title.toJson())
    put("background", background.toJson())
  }

  companion object
}
