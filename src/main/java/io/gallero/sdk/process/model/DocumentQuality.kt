/*
 * Ranks document quality in six ordered levels, from NO_DOCUMENT to EXCELLENT, and converts each
 * level to and from its constant name for JSON.
 */
package io.gallero.sdk.process.model

import kotlin.jvm.JvmStatic

enum class DocumentQuality {
    NO_DOCUMENT,

    VERY_POOR,

    POOR,

    REASONABLE,

    GOOD,

    EXCELLENT;

    fun toJson(): String {
        return name
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): DocumentQuality {
            // valueOf throws IllegalArgumentException for any string that is not exactly a
            // constant name, case included.
            return DocumentQuality.valueOf(json)
        }
    }
}
