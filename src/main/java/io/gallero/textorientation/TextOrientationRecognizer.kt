/*
 * Wraps a native text-orientation recognizer. Its handle comes from a native constructor given the
 * stored tess data path. Both recognize methods run inside runDisposing, pass the image and
 * requested confidence to native code with the handle, and map the returned integer code through
 * TextOrientation.fromCode.
 */
package io.gallero.textorientation

import android.graphics.Bitmap
import io.gallero.core.SelfDisposable
import io.gallero.textorientation.model.TextOrientation

class TextOrientationRecognizer(private val tessDataPath: String) :
    SelfDisposable() {

    /**
     * Supplies the base class's native handle by forwarding the path captured at construction to
     * the native overload below.
     */
    override fun ctor(): Long {
        return ctor(tessDataPath)
    }

    @SuppressWarnings("JniMissingFunction")
    private external fun ctor(tessDataPath: String): Long
    override external fun dtor(recognizerPtr: Long)



    fun recognizeBitmap(
        bitmap: Bitmap, requestedConfidence: Float
    ): TextOrientation = runDisposing { recognizerPtr ->
        return@runDisposing TextOrientation.fromCode(
            recognizeBitmapNative(
                recognizerPtr, bitmap, requestedConfidence
            )
        )
    }

    /**
     * The JPEG bytes reach native code still encoded; width and height travel alongside and are
     * not checked against the image here.
     */
    fun recognizeJPEG(
        jpeg: ByteArray, width: Int, height: Int, requestedConfidence: Float
    ): TextOrientation = runDisposing { recognizerPtr ->
        return@runDisposing TextOrientation.fromCode(
            recognizeJPEGNative(
                recognizerPtr,
                jpeg,
                width,
                height,
                requestedConfidence
            )
        )
    }



    private external fun recognizeBitmapNative(
        recognizerPtr: Long, image: Bitmap, requestedConfidence: Float
    ): Int

    private external fun recognizeJPEGNative(
        recognizerPtr: Long,
        jpeg: ByteArray,
        width: Int,
        height: Int,
        requestedConfidence: Float
    ): Int

}
