/*
 * Navigation bar modes, written to and read from JSON as their exact, case-sensitive constant
 * names.
 */
package io.gallero.sdk.ui_v2.common

import kotlin.jvm.JvmStatic

enum class NavigationBarMode {
    DARK,
    LIGHT,
    HIDDEN;

    internal fun toJson() = name

    companion object {
        @JvmStatic
        internal fun fromJson(json: String) = valueOf(json)
    }
}
