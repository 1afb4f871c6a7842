/*
 * Represents the choice of showing no intro image as an IntroImage subtype with no state. Every
 * constructor ends in the empty primary one, and toJson emits only the _type tag.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
class NoIntroImage() : IntroImage() {

  override val _type: String = "NoIntroImage"

  /**
   * Ignores the map, so JSON content passed through toMap is dropped.
   */
  constructor(source: Map<String, Any?>) : this()

  @Throws(JSONException::class)
  constructor(json: JSONObject) : this(json.toMap())

  @Throws(JSONException::class)
  override fun toJson(): JSONObject {
    val json = JSONObject()
    json.put("_type", "NoIntroImage")
    return json
  }

  companion object {

    @JvmStatic
    fun default_(): NoIntroImage = NoIntroImage()

  }

}
