package io.gallero.sdk.ui_v2.common.camera

import io.gallero.sdk.camera.CaptureInfo

/**
 * Shared singleton default capture callback; the image bytes and info are dropped.
 */
object CaptureCallbackNoop : (ByteArray, CaptureInfo) -> Unit {
    override fun invoke(image: ByteArray, info: CaptureInfo) {
        // Default callback: nothing to do
    }
}
