/*
 * Turns barcode detection results into snap requests posted to a handler, coordinated through
 * shared flags. Camera state callbacks set resumed, and on pause they clear the pending flag and
 * the last snap time. A result with barcodes, while resumed and past the minimum interval, posts a
 * snap request. Capture and picture callbacks remove queued handler work and clear the pending
 * flag so the next request can be posted.
 */
package io.gallero.sdk.barcode

import android.os.Handler
import android.os.SystemClock
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.CameraTakePictureCallback
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.util.log.Logger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Simple implementation of auto-snapping functionality driven by barcode detection results.
 *
 */
internal class BarcodeAutoSnappingController {

    interface AutoSnappingCallback

    inner class CameraStateListener : CameraStateCallback {

        override fun onResume() {
            controller.resumed.set(true)
        }

        /**
         * Zeroing lastSnapTime means the first barcode frame after resuming only starts the
         * interval and does not snap.
         */
        override fun onPause() {
            controller.run {
                snapPending.set(false)
                resumed.set(false)
                lastSnapTime = 0
            }
        }

        private val controller: BarcodeAutoSnappingController
            get() = this@BarcodeAutoSnappingController
    }

    inner class TakePictureListener : CameraTakePictureCallback {

        /**
         * Removes every queued callback and message on the handler, including a posted snap, then
         * clears the pending flag so requestSnap can post again.
         */
        override fun onCaptured() {
            controller.handler.removeCallbacksAndMessages(null)
            controller.snapPending.set(false)
        }

        private val controller: BarcodeAutoSnappingController
            get() = this@BarcodeAutoSnappingController
    }

    inner class DetectionResultHandler :
        BarcodeDetectorFrameHandler.ResultHandler {

        override fun handleResult(result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>): Boolean {
            controller.logger.logMethod()

            if (result is FrameHandlerResult.Success) {
                val barcodeResults = result.value
                // Example with minIntervalMillis 1000: a first barcode frame at 5000 with
                // lastSnapTime 0 only records 5000, a frame at 5800 is skipped, and a frame at
                // 6100 posts a snap and records 6100.
                if (controller.resumed.get() && barcodeResults != null && barcodeResults.barcodeItems.isNotEmpty()
                    && SystemClock.elapsedRealtime() - controller.lastSnapTime > controller.minIntervalMillis.get()
                ) {
                    if (controller.lastSnapTime != 0L) {
                        //if lastSnapTime is 0 - it means that it's first frame with barcodeItems and we should ignore it
                        postSnap()
                    }
                    controller.lastSnapTime = SystemClock.elapsedRealtime()
                }

            }

            // Always returns false, so this handler never marks a result as processed.
            return false
        }

        private fun postSnap() {
            // Posting makes requestSnap run on the handler's looper thread.
            controller.handler.post { controller.requestSnap() }
        }

        private val controller: BarcodeAutoSnappingController
            get() = this@BarcodeAutoSnappingController

    }

    inner class PictureSnapCallback : PictureCallback() {

        override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
            // Same cleanup as after a capture: queued handler work is dropped and a new snap may
            // be requested.
            controller.handler.removeCallbacksAndMessages(null)
            controller.snapPending.set(false)
        }

        private val controller: BarcodeAutoSnappingController
            get() = this@BarcodeAutoSnappingController

    }

    /**
     * Elapsed-realtime milliseconds of the last counted barcode frame. 0 means none since creation
     * or the last pause.
     */
    private var lastSnapTime: Long = 0

    private lateinit var minIntervalMillis: AtomicLong
    private lateinit var snapPending: AtomicBoolean
    private lateinit var resumed: AtomicBoolean
    private lateinit var handler: Handler
    private lateinit var snapRunnable: Runnable
    private lateinit var logger: Logger

    /**
     * snapPending keeps at most one snapRunnable queued until a capture or picture callback clears
     * it.
     */
    private fun requestSnap() {
        if (!snapPending.get()) {
            snapPending.set(true)
            handler.post(snapRunnable)
        }
    }

    companion object {
    }

}
