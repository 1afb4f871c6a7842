/*
 * Holds a single vibration on/off flag, off by default, read from a map and written to JSON under
 * the key enabled.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class Vibration(val enabled: Boolean = false) : Parcelable {
  constructor(source: Map<String, Any?>) : this(
    enabled = if (source.containsKey("enabled")) source["enabled"] as Boolean else false,
  )

  fun toJson() = JSONObject().apply {
    put("enabled", enabled)
  }

  companion object
}
