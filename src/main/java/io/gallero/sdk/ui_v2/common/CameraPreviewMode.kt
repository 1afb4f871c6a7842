package io.gallero.sdk.ui_v2.common

/**
 * Used to define how the live camera preview should be scaled to the available view bounds.
 */
enum class CameraPreviewMode {
    /**
     * Fits the camera live preview to the available bounds.
     */
    FIT_IN,
    /**
     * Fills the available bounds with the live camera preview.
     */
    FILL_IN;

    /**
     * Returns the constant name, e.g. "FIT_IN", which fromJson accepts back.
     */
    fun getName() : String {
        return name
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): CameraPreviewMode {
            // valueOf is exact and case-sensitive; "fit_in" or any unknown name throws
            // IllegalArgumentException.
            return CameraPreviewMode.valueOf(json);
        }
    }
}
