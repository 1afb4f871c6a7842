/*
 * Camera selection enum whose wire form is the exact, case-sensitive constant name.
 */
package io.gallero.sdk.ui_v2.common

enum class CameraModule {
    FRONT,
    BACK,
    BACK_WIDEST;

    fun toWireName(): String = name

    companion object {
        @JvmStatic
        fun fromJson(json: String): CameraModule = valueOf(json)
    }
}
