package io.gallero.sdk.camera

/**
 * This callback is called after actually taking a picture.
 */
interface CameraTakePictureCallback {
    fun onCaptured()
}
