package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * These defaults are repeated in the map constructor below. Change both together, or a
 * default-built bar and one read from an empty map will differ.
 */
@Immutable
@Parcelize
data class TopBarConfiguration internal constructor(
  /**
   * Title shown at the top bar.
   */
  val title: StyledText = StyledText(
    visible = false,
    text = "Scan Item",
    color = GalleroColor("?sbColorOnPrimary", false)
  ),

  /**
   * Mode of the top bar.
   *
   * @return the mode of the top bar.
   */
  val mode: TopBarMode = TopBarMode.SOLID,

  /**
   * Mode of the status bar.
   *
   * @return the mode of the status bar.
   */
  val statusBarMode: StatusBarMode = StatusBarMode.LIGHT,

  /**
   * Background color of the top bar.
   *
   * @return the background color of the top bar.
   */
  val backgroundColor: GalleroColor = GalleroColor("?sbColorPrimary", false),

  /**
   * Configuration of the cancel button shown at the top bar.
   *
   * @return the configuration of the cancel button shown at the top bar.
   */
  val cancelButton: ButtonConfiguration = ButtonConfiguration(
    text = "Cancel",
    background = BackgroundStyle(
      strokeColor = GalleroColor("#00000000", false),
      fillColor = GalleroColor("#00000000", false),
      strokeWidth = 0.0
    ),
    foreground = ForegroundStyle(
      color = GalleroColor("?sbColorOnPrimary", false)
    )
  )
) : Parcelable {

  /**
   * Only the Map type is checked at runtime, so wrong key or value types show up later inside the
   * nested constructors. A present "title" map that omits a field gets StyledText's own default,
   * e.g. visible true, not the false used here.
   */
  @Suppress("UNCHECKED_CAST")
  internal constructor(source: Map<String, Any?>) : this(
    title = if (source.containsKey("title")) StyledText(source["title"] as Map<String, Any?>) else StyledText(
      visible = false,
      text = "Scan Item",
      color = GalleroColor("?sbColorOnPrimary", false)
    ),
    mode = if (source.containsKey("mode")) TopBarMode.fromJson(source["mode"] as String) else TopBarMode.SOLID,
    statusBarMode = if (source.containsKey("statusBarMode")) StatusBarMode.fromJson(source["statusBarMode"] as String) else StatusBarMode.LIGHT,
    backgroundColor = if (source.containsKey("backgroundColor")) GalleroColor(source["backgroundColor"] as String, false) else GalleroColor("?sbColorPrimary", false),
    cancelButton = if (source.containsKey("cancelButton")) ButtonConfiguration(source["cancelButton"] as Map<String, Any?>) else ButtonConfiguration(
      text = "Cancel",
      background = BackgroundStyle(
        strokeColor = GalleroColor("#00000000", false),
        fillColor = GalleroColor("#00000000", false),
        strokeWidth = 0.0
      ),
      foreground = ForegroundStyle(
        color = GalleroColor("?sbColorOnPrimary", false)
      )
    )
  )

  internal fun toJson(): JSONObject = JSONObject().apply {
    put("title", title.toJson())
    put("mode", mode.toJson())
    put("statusBarMode", statusBarMode.toJsonName())
    put("backgroundColor", backgroundColor.toHexString())
    // ButtonConfiguration serializes through toJsonObject, not toJson like the other nested types.
    put("cancelButton", cancelButton.toJsonObject())
  }
}
