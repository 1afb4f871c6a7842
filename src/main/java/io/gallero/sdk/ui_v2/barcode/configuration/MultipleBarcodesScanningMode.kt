/*
 * Lists the two modes for scanning multiple barcodes and converts each to and from JSON as its
 * constant name.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import kotlin.jvm.JvmStatic

enum class MultipleBarcodesScanningMode {
    COUNTING,

    UNIQUE;

    fun toJson(): String {
        return this.name
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): MultipleBarcodesScanningMode {
            // Any string other than an exact constant name throws IllegalArgumentException.
            return valueOf(json)
        }
    }
}
