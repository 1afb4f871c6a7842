/*
 * Describes the view finder by visibility, frame style, overlay color and aspect ratio. The map
 * constructor gives each absent key the same default as the primary constructor. toJson writes the
 * four values back under the same keys.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class ViewFinderConfiguration(
    val visible: Boolean = true,
    var style: FinderStyle = FinderCorneredStyle(GalleroColor("?sbColorSurface", false), 2.0, 10.0),
    val overlayColor: GalleroColor = GalleroColor("?sbColorSurfaceLow", false),
    var aspectRatio: AspectRatio  = AspectRatio(1.0, 1.0)
) : Parcelable {
  /**
   * A present key holding null or a value of another type makes its cast throw.
   */
  constructor(source: Map<String, Any?>) : this(
      visible = if (source.containsKey("visible")) source["visible"] as Boolean else true,
      style = if (source.containsKey("style")) FinderStyle.fromMap(source["style"] as Map<String, Any?>) else FinderCorneredStyle(GalleroColor("?sbColorSurface", false), 2.0, 10.0),
      overlayColor = if (source.containsKey("overlayColor")) GalleroColor(source["overlayColor"] as String, false) else GalleroColor("?sbColorSurfaceLow", false),
      aspectRatio = if (source.containsKey("aspectRatio")) AspectRatio(source["aspectRatio"] as Map<String, Any?>) else AspectRatio(1.0, 1.0)
  )

    /** The hint sits on the finder, so it shows whenever the finder does. */
    fun showsHint() = visible

    /** The finder content is placed below the offset only while the finder is shown. */
    fun isOffsetEnabled() = visible

    fun toJson() = JSONObject().apply {
        put("visible", visible)
        put("style", style.toJson())
        put("overlayColor", overlayColor.hexString)
        put("aspectRatio", aspectRatio.toJson())
    }

  companion object
}
