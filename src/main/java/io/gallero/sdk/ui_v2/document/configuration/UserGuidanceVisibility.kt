/*
 * Three guidance visibility modes, stored in JSON as the constant's exact name.
 */
package io.gallero.sdk.ui_v2.document.configuration

enum class UserGuidanceVisibility {
    ENABLED,
    AUTO_CAPTURE_ONLY,
    DISABLED;

    companion object {
        @JvmStatic
        fun fromJson(json: String): UserGuidanceVisibility {
            // valueOf is case-sensitive and throws IllegalArgumentException for any string that is
            // not a constant name.
            return valueOf(json)
        }
    }

    fun toJson(): String {
        return name
    }
}
