package io.gallero.sdk.camera

/**
 * Callback for pausing and resuming the camera.
 */
interface CameraStateCallback {
    fun onPause()
    fun onResume()
}
