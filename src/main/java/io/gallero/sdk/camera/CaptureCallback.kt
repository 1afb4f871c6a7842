/*
 * Callback with one argument-free method, onCapture, returning nothing.
 */
package io.gallero.sdk.camera

interface CaptureCallback {
    fun onCapture()
}
