/*
 * Two document analysis modes, written to JSON as their exact constant names; fromJson throws
 * IllegalArgumentException for any other string.
 */
package io.gallero.sdk.ui_v2.document.configuration

enum class DocumentAnalysisMode {
    FILTERED_DOCUMENT,

    UNFILTERED_DOCUMENT;


    fun toJson(): String {
        return name
    }

    companion object {

        @JvmStatic
        fun fromJson(json: String): DocumentAnalysisMode {
            return DocumentAnalysisMode.valueOf(json)
        }
    }
}
