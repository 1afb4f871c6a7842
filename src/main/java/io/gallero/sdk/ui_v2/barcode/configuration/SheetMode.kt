/*
 * Two sheet modes, serialized as their exact constant names by toJson and fromJson.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

public enum class SheetMode {

    BUTTON,
    COLLAPSED_SHEET;

    public companion object {

        @JvmStatic
        public fun fromJson(json: String): SheetMode = valueOf(json)
    }

    public fun toJson(): String = name
}
