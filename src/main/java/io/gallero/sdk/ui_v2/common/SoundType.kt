package io.gallero.sdk.ui_v2.common

import kotlin.jvm.JvmStatic

/**
 * The sound type for success feedback
 */
enum class SoundType {
  /**
   * A modern beep sound.
   */
  MODERN_BEEP,

  /**
   * A classic beep sound.
   */
  CLASSIC_BEEP;

  /**
   * Renaming a constant changes its JSON name.
   */
  internal fun toJsonName(): String = name

  internal companion object {
    /**
     * Case-sensitive; unknown names throw IllegalArgumentException.
     */
    @JvmStatic
    internal fun fromJson(json: String): SoundType = valueOf(json)
  }
}
