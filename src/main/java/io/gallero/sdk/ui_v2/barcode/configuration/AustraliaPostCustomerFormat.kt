/*
 * Australia Post customer formats, written to JSON as their exact names; fromJson throws
 * IllegalArgumentException on any other string.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

@Suppress("EnumEntryName")
enum class AustraliaPostCustomerFormat {
    NUMERIC,
    ALPHA_NUMERIC;

    fun toJson() = name

    companion object {

        @JvmStatic
        fun fromJson(json: String) = valueOf(json)
    }
}
