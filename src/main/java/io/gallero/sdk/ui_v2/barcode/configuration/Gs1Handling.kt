/*
 * Lists the GS1 handling modes, serialized by constant name; fromJson uses valueOf, so unknown or
 * differently cased strings throw IllegalArgumentException.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

enum class Gs1Handling {
    NONE,
    PARSE,
    VALIDATE_STRUCTURE,
    DECODE_STRUCTURE,
    VALIDATE_FULL,
    DECODE_FULL;

    fun toJson(): String {
        return this.name
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): Gs1Handling {
            return valueOf(json)
        }
    }
}
