/*
 * Three top bar modes, stored in JSON as their exact constant names.
 */
package io.gallero.sdk.ui_v2.common

import kotlin.jvm.JvmStatic

enum class TopBarMode {
  SOLID,
  GRADIENT,
  HIDDEN;

  fun toJson(): String {
    return name
  }

  companion object {
    @JvmStatic
    fun fromJson(json: String): TopBarMode {
      // Unknown names throw IllegalArgumentException.
      return TopBarMode.valueOf(json)
    }
  }
}
