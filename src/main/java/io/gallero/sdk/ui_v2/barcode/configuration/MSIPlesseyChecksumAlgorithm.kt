/*
 * Lists the MSI Plessey checksum options and converts each to and from JSON as its exact constant
 * name.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import kotlin.jvm.JvmStatic

enum class MSIPlesseyChecksumAlgorithm {
    NONE,
    MOD_10,
    MOD_11_IBM,
    MOD_11_NCR,
    MOD_1010,
    MOD_1110_IBM,
    MOD_1110_NCR;

    fun toJson(): String {
        return name
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): MSIPlesseyChecksumAlgorithm {
            // A string that matches no constant name exactly, including by letter case, throws
            // IllegalArgumentException.
            return valueOf(json)
        }
    }
}
