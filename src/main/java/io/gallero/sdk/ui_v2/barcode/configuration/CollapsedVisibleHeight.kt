/*
 * Two collapsed heights, written by name; fromJson throws IllegalArgumentException on any other
 * string.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

enum class CollapsedVisibleHeight {
    SMALL,

    LARGE;

    companion object {
        @JvmStatic
        fun fromJson(json: String) =
            CollapsedVisibleHeight.valueOf(json)
    }

    fun toJson() =
        this.name
}
