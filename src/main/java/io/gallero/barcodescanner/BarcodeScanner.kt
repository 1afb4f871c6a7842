package io.gallero.barcodescanner

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import io.gallero.barcodescanner.model.BarcodeScannerConfig
import io.gallero.barcodescanner.model.BarcodeScannerResult
import io.gallero.core.SelfDisposable

/**
 * The core barcode scanner over the SDK's native library (a native instance per scanner).
 */
class BarcodeScanner(private var config: BarcodeScannerConfig) : SelfDisposable() {

    fun setConfig(config: BarcodeScannerConfig) {
        this.config = config
    }

    fun detectFromJpeg(jpeg: ByteArray, rotation: Int): BarcodeScannerResult? =
        runDisposing { detectJpeg(it, config, jpeg, rotation) }

    fun detectFromNv21(nv21: ByteArray, width: Int, height: Int, rotation: Int, flag: Boolean): BarcodeScannerResult? =
        runDisposing { detectNv21(it, config, nv21, width, height, rotation, null, flag) }

    fun detectFromNv21InRect(nv21: ByteArray, rect: Rect, width: Int, height: Int, rotation: Int, flag: Boolean): BarcodeScannerResult? =
        runDisposing { detectNv21(it, config, nv21, width, height, rotation, rect, flag) }

    /**
     * Whether the Scan*Lambda helpers map their rect from the rotated image into frame
     * coordinates before detecting; the detect calls above take the rect in frame coordinates.
     */
    var needsRotation: Boolean = false

    // The Scan*Lambda helpers run inside runDisposing with the native instance pointer.

    // The config travels with every detect call, so a single scan and a live frame need no
    // preparation of the native instance.
    internal fun prepareScan(instance: Long) = Unit

    internal fun prepareFrame(instance: Long) = Unit

    /** Rotation in degrees, brought into 0..359. */
    internal fun convertRotation(rotation: Int): Int = ((rotation % 360) + 360) % 360

    /** Maps [rect], given in the image rotated by [rotation], back into the height x width frame. */
    internal fun transformRect(rotation: Int, height: Int, width: Int, rect: RectF) {
        val matrix = Matrix()
        matrix.setRotate(-rotation.toFloat())
        val frame = RectF(0f, 0f, width.toFloat(), height.toFloat())
        matrix.mapRect(frame)
        matrix.postTranslate(-frame.left, -frame.top)
        matrix.mapRect(rect)
    }

    internal fun detectBitmap(instance: Long, bitmap: Bitmap, rotation: Int): BarcodeScannerResult? {
        val jpeg = java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        return detectJpeg(instance, config, jpeg, rotation)
    }

    internal fun detectBytes(instance: Long, nv21: ByteArray, width: Int, height: Int, rotation: Int): BarcodeScannerResult? =
        detectNv21(instance, config, nv21, width, height, rotation, null, false)

    internal fun detectFrame(instance: Long, nv21: ByteArray, width: Int, height: Int, rotation: Int, frameMode: Boolean): BarcodeScannerResult? =
        detectNv21(instance, config, nv21, width, height, rotation, null, frameMode)

    internal fun detectRect(
        instance: Long, nv21: ByteArray, width: Int, height: Int,
        x: Int, y: Int, rectWidth: Int, rectHeight: Int, rotation: Int, frameMode: Boolean
    ): BarcodeScannerResult? =
        detectNv21(instance, config, nv21, width, height, rotation, Rect(x, y, x + rectWidth, y + rectHeight), frameMode)

    override fun ctor(): Long = nativeCtor()

    override fun dtor(nativeImplPtr: Long) = nativeDtor(nativeImplPtr)

    private external fun nativeCtor(): Long
    private external fun nativeDtor(instance: Long)
    private external fun detectJpeg(instance: Long, config: BarcodeScannerConfig, jpeg: ByteArray, rotation: Int): BarcodeScannerResult?
    private external fun detectNv21(instance: Long, config: BarcodeScannerConfig, nv21: ByteArray, width: Int, height: Int, rotation: Int, rect: Rect?, flag: Boolean): BarcodeScannerResult?
}
