package io.gallero.sdk.camera

/**
 * This callback is called when your device's Camera gets opened.
 */
fun interface CameraOpenCallback {

    fun onCameraOpened()

    companion object {
        // Shared no-op instance; JvmField exposes it to Java as a static field.
        @JvmField
        val noOpCallback = object : CameraOpenCallback {
            override fun onCameraOpened() {
                doNothing()
            }
        }

        private fun doNothing() {

        }
    }
}
