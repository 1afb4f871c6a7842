package io.gallero.sdk.ui_v2.common.camera

/**
 * Provides a way to give a hint what is important to prioritize in capture.
 */
enum class CapturePhotoQualityPrioritization {
    /**
     * Speed takes priority.
     */
    SPEED,

    /**
     * Speed and quality are balanced.
     */
    BALANCED,

    /**
     * Quality takes priority.
     */
    QUALITY;

    companion object {
        /**
         * Returns the constant whose name equals [json].
         */
        @JvmStatic
        fun fromJson(json: String): CapturePhotoQualityPrioritization {
            // Matching is exact and case-sensitive. An unknown or differently cased name throws
            // IllegalArgumentException rather than returning a default.
            return valueOf(json)
        }
    }
}
