package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class StyledText internal constructor(
  /**
   * Whether the view should be displayed or hidden.
   */
  var visible: Boolean = true,

  /**
   * Text to display.
   */
  var text: String = "",

  /**
   * Color of the text.
   */
  var color: GalleroColor = GalleroColor("#FFFFFF", false),

  /**
   * Whether or not the shadow of the text is shown.
   */
  var useShadow: Boolean = false

) : Parcelable {

  /**
   * Whether there is visible, non-blank text to show.
   */
  fun hasText(): Boolean = visible && text.isNotBlank()

  /**
   * Absent keys use the same defaults as the primary constructor, so keep both in step. A present
   * key with a null value throws rather than defaulting.
   */
  internal constructor(source: Map<String, Any?>) : this(
    visible = if (source.containsKey("visible")) source["visible"] as Boolean else true,
    text = if (source.containsKey("text")) source["text"] as String else "",
    color = if (source.containsKey("color")) GalleroColor(source["color"] as String, false) else GalleroColor("#FFFFFF", false),
    useShadow = if (source.containsKey("useShadow")) source["useShadow"] as Boolean else false
  )

  internal fun toJson(): JSONObject = JSONObject().apply {
    put("visible", visible)
    put("text", text)
    // The color is written through toJavaScriptString, while reading wraps the raw string with the
    // flag false.
    put("color", color.toHexString())
    put("useShadow", useShadow)
  }
}
