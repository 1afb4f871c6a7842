package io.gallero.sdk.camera

/**
 * Mode of displaying camera's preview frames.
 */
enum class CameraPreviewMode {
    /** Fit the picture into the visible part of the screen. */
    FIT_IN,

    /** Fill up the entire screen, cropping out the overflow picture. */
    FILL_IN
}
