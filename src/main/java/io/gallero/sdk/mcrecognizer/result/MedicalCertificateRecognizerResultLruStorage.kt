/*
 * Stores medical certificate results in a string-keyed LruCache that is bounded by total size.
 */
package io.gallero.sdk.mcrecognizer.result

import android.util.LruCache
import io.gallero.sdk.mcrecognizer.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.result.ResultStorage

class MedicalCertificateRecognizerResultLruStorage : ResultStorage<MedicalCertificateRecognizerResult> {

    override val resultClass: Class<MedicalCertificateRecognizerResult> get() = MedicalCertificateRecognizerResult::class.java

    private val storage = object : LruCache<String, MedicalCertificateRecognizerResult>(128 * 1048576) {
        override fun sizeOf(key: String?, value: MedicalCertificateRecognizerResult?): Int {
            // An entry weighs its cropped image's byte count, so the cap amounts to 128 MiB of
            // bitmaps, while an entry without an image counts as 1.
            return value?.croppedImage?.byteCount ?: super.sizeOf(key, value)
        }
    }
}
