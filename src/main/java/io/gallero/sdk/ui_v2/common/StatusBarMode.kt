package io.gallero.sdk.ui_v2.common

import kotlin.jvm.JvmStatic

/**
 * The status bar mode of the screen.
 */
enum class StatusBarMode {

  /**
   * Dark mode. Status bar color shown as dark.
   */
  DARK,

  /**
   * Light mode. Status bar color shown as light.
   */
  LIGHT,

  /**
   * Status bar is hidden.
   */
  HIDDEN;

  /**
   * Renaming a constant breaks reading JSON written with the old name, since fromJson must match
   * it exactly.
   */
  internal fun toJsonName(): String = name

  internal companion object {
    @JvmStatic
    internal fun fromJson(json: String): StatusBarMode = valueOf(json)
  }
}
