package io.gallero.sdk.core.contourdetector

/**
 * The document detection status
 * status: success or error with details
 */
enum class DocumentDetectionStatus {
    OK,
    OK_BUT_TOO_SMALL,
    OK_BUT_BAD_ANGLES,
    OK_BUT_BAD_ASPECT_RATIO,
    OK_BUT_OFF_CENTER,
    ERROR_NOTHING_DETECTED,
    ERROR_TOO_DARK,
    ERROR_TOO_NOISY;

    /**
     * Return Json string which represents the instance
     *
     * @return [String]
     */
    fun toJson(): String = name

    companion object {

        /**
         * Throws IllegalArgumentException for any string that is not a constant name as returned
         * by toJson.
         */
        @JvmStatic
        fun fromJson(json: String): DocumentDetectionStatus = valueOf(json)
    }
}
