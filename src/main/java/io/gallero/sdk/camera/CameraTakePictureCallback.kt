package io.gallero.sdk.camera

/**
 * This callback is called after actually taking a picture.
 */
fun interface CameraTakePictureCallback {
    fun onCaptured()
}
