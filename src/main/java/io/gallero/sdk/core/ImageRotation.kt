package io.gallero.sdk.core

/**
 * An enum that specifies the possible rotation angles an image can be rotated about its center.
 */
enum class ImageRotation {
    /**
     * No rotation.
     */
    NONE,
    /**
     * Clockwise 90° rotation
     */
    CLOCKWISE_90,
    /**
     * Clockwise 180° rotation
     */
    CLOCKWISE_180,
    /**
     * Counterclockwise 90° rotation
     */
    COUNTERCLOCKWISE_90;

    /**
     * The JSON form is the constant name, e.g. "CLOCKWISE_90".
     */
    fun toJson(): String = this.name

    companion object {
        /**
         * valueOf is case-sensitive and throws IllegalArgumentException for any unknown name.
         */
        @JvmStatic
        fun fromJson(json: String): ImageRotation = valueOf(json)
    }
}
