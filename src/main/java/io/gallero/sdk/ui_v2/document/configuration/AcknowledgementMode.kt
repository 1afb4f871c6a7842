/*
 * Lists three acknowledgement modes, stored in JSON as the constant's exact name and parsed back
 * with valueOf, which throws on unknown names.
 */
package io.gallero.sdk.ui_v2.document.configuration

enum class AcknowledgementMode {
    BAD_QUALITY,
    ALWAYS,
    NONE;

    fun toJson(): String = name

    companion object {
        @JvmStatic
        fun fromJson(json: String) = AcknowledgementMode.valueOf(json)
    }
}
