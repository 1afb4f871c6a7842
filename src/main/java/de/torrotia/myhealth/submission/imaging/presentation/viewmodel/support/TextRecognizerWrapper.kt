/*
 * Runs ML Kit Latin text recognition on a bitmap and returns the recognized text from a suspend
 * function. The recognizer's callback-based task is bridged into a coroutine, so callers wait
 * without blocking a thread.
 */
package de.torrotia.myhealth.submission.imaging.presentation.viewmodel.support

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import de.torrotia.myhealth.submission.imaging.presentation.error.TextRecognizerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

class TextRecognizerWrapper {

    /**
     * One recognizer client is created per wrapper and reused for every call; nothing here closes
     * it.
     */
    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)


    @Throws(TextRecognizerException::class)
    suspend fun searchText(image: Bitmap, orientation: Int): String? {
        // Any failure while recognizing reaches callers only as TextRecognizerException; a
        // cancellation is passed on as it is.
        return runCatching {
            suspendCancellableCoroutine { continuation ->
                val inputImage = InputImage.fromBitmap(image, orientation)
                // A cancelled task cancels the continuation, and the resulting
                // CancellationException is rethrown below rather than wrapped.
                recognizer.process(inputImage)
                    .addOnSuccessListener { continuation.resume(it.text) }
                    .addOnFailureListener { continuation.resumeWithException(it) }
                    .addOnCanceledListener { continuation.cancel() }
            }
        }.getOrElse { throw if (it is CancellationException) it else TextRecognizerException(it) }
    }
}
