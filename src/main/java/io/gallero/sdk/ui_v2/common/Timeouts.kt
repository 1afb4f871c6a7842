/*
 * Holds two integer timing settings as an immutable, parcelable value, read from a loosely typed
 * map and written back as JSON under the same keys.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class Timeouts internal constructor(
  /**
   * The auto cancel timeout.
   *
   * @return auto cancel timeout
   */
  val autoCancelTimeout: Int = 0,

  /**
   * The delay before scanning starts.
   *
   * @return initial scan delay
   */
  val initialScanDelay: Int = 0,
) : Parcelable {

  /**
   * Any Number is accepted and truncated by toInt, so 2.9 becomes 2; a missing key defaults to 0.
   */
  internal constructor(source: Map<String, Any?>) : this(
    autoCancelTimeout = if (source.containsKey("autoCancelTimeout")) (source["autoCancelTimeout"] as Number).toInt() else 0,
    initialScanDelay = if (source.containsKey("initialScanDelay")) (source["initialScanDelay"] as Number).toInt() else 0
  )

  /**
   * Uses the keys the map constructor reads, so output can round-trip.
   */
  internal fun toJson(): JSONObject = JSONObject().apply {
    put("autoCancelTimeout", autoCancelTimeout)
    put("initialScanDelay", initialScanDelay)
  }
}
