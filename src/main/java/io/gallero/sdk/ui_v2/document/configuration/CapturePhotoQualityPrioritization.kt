package io.gallero.sdk.ui_v2.document.configuration

/**
 * Hints for the Library on how to prioritize image quality versus expedient delivery when issuing a photo capture request.
 */
enum class CapturePhotoQualityPrioritization {
    /** The photo is captured as quickly as possible. */
    SPEED,
    /** The photo should be captured as quickly as possible, but quality may come first. */
    BALANCED,
    /** The photo should be captured in the best possible quality, even if it takes longer to deliver the photo. */
    QUALITY;

    /**
     * Uses the constant name, so renaming a constant changes the serialized value.
     */
    fun toJson(): String = this.name
    companion object {
        /**
         * Case-sensitive, and throws IllegalArgumentException for any name that is not a constant.
         */
        @JvmStatic fun fromJson(json: String): CapturePhotoQualityPrioritization = CapturePhotoQualityPrioritization.valueOf(json)
    }
}
