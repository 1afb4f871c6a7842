package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class Sound internal constructor(
  /**
   * Indicates if the success beep is enabled
   *
   * @return whether or not the success beep is enabled
   */
  val successBeepEnabled: Boolean = true,
  /**
   * Defines the success sound type
   *
   * @return the success [SoundType]
   */
  val soundType: SoundType = SoundType.MODERN_BEEP,
) : Parcelable {

  /**
   * Missing keys take the defaults. A key that is present but null or of the wrong type throws
   * instead of falling back, and so does an unknown sound name.
   */
  internal constructor(source: Map<String, Any?>) : this(
    successBeepEnabled = if (source.containsKey("successBeepEnabled")) source["successBeepEnabled"] as Boolean else true,
    soundType = if (source.containsKey("soundType")) SoundType.fromJson(source["soundType"] as String) else SoundType.MODERN_BEEP,
  )

  internal fun toJson(): JSONObject = JSONObject().apply {
    put("successBeepEnabled", successBeepEnabled)
    put("soundType", soundType.toJsonName())
  }
}
