package io.gallero.barcodescanner

import android.graphics.Rect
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

    override fun ctor(): Long = nativeCtor()

    override fun dtor(nativeImplPtr: Long) = nativeDtor(nativeImplPtr)

    private external fun nativeCtor(): Long
    private external fun nativeDtor(instance: Long)
    private external fun detectJpeg(instance: Long, config: BarcodeScannerConfig, jpeg: ByteArray, rotation: Int): BarcodeScannerResult?
    private external fun detectNv21(instance: Long, config: BarcodeScannerConfig, nv21: ByteArray, width: Int, height: Int, rotation: Int, rect: Rect?, flag: Boolean): BarcodeScannerResult?
}
