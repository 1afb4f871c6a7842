/*
 * Runs check recognition in native code on NV21 frames, either whole or limited to a rectangle,
 * and exposes BGR, JPEG and Bitmap variants to the lambda classes. The public entry points are
 * synchronized per instance. They reach the natives through runDisposing, and the Long it hands to
 * the block is passed on as the core instance pointer.
 */
package io.gallero.check

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.check.model.Result
import io.gallero.core.SelfDisposable

class CheckRecognizer : SelfDisposable() {

    /**
     * Native hooks required by SelfDisposable: one creates the native instance and returns its
     * pointer, the other releases the instance by that pointer.
     */
    external override fun ctor(): Long
    external override fun dtor(nativeImplPtr: Long)

    private external fun recognize(
        coreInstancePtr: Long,
        nv21: ByteArray,
        width: Int, height: Int,
        orientation: Int
    ): Result?

    private external fun recognizeJpeg(
        coreInstancePtr: Long,
        bgr: ByteArray,
        orientation: Int
    ): Result?

    private external fun recognizeBitmap(
        coreInstancePtr: Long,
        image: Bitmap,
        orientation: Int
    ): Result?

    private external fun recognizeInArea(
        coreInstancePtr: Long,
        nv21: ByteArray,
        width: Int, height: Int,
        orientation: Int,
        areaLeft: Int, areaTop: Int, areaWidth: Int, areaHeight: Int
    ): Result?

    @Synchronized
    fun recognizeNv21(
        nv21: ByteArray, width: Int, height: Int, orientation: Int
    ): Result? = runDisposing { recognize(it, nv21, width, height, orientation) }

    /**
     * Splits finderRect into left, top, width and height, where width() is right minus left; a
     * rect of (10, 20, 110, 70) is sent as 10, 20, 100, 50.
     */
    @Synchronized
    fun recognizeNv21InArea(
        nv21: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect
    ): Result? = runDisposing {
        recognizeInArea(
            it, nv21, width, height, orientation,
            finderRect.left, finderRect.top, finderRect.width(), finderRect.height()
        )
    }


    private external fun recognizeBgr(
        coreInstancePtr: Long,
        bgr: ByteArray,
        width: Int, height: Int,
        orientation: Int
    ): Result?

    // Entry points for the standalone recognition lambdas, which cannot reach the private natives
    internal fun runRecognizeBgr(
        coreInstancePtr: Long, bgr: ByteArray, width: Int, height: Int, orientation: Int
    ): Result? = recognizeBgr(coreInstancePtr, bgr, width, height, orientation)

    /**
     * Unlike the public methods, these are not synchronized and use whatever pointer the caller
     * passes.
     */
    internal fun runRecognizeBitmap(
        coreInstancePtr: Long, bitmap: Bitmap, orientation: Int
    ): Result? = recognizeBitmap(coreInstancePtr, bitmap, orientation)

    internal fun runRecognizeJpeg(
        coreInstancePtr: Long, jpeg: ByteArray, orientation: Int
    ): Result? = recognizeJpeg(coreInstancePtr, jpeg, orientation)
}
