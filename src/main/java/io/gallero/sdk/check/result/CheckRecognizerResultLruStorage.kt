/*
 * Keeps check recognition results in an in-memory LRU cache whose capacity is counted in bytes of
 * cropped images.
 */
package io.gallero.sdk.check.result

import android.util.LruCache
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.ui.result.ResultStorage

class CheckRecognizerResultLruStorage : ResultStorage<CheckRecognizerResult> {
    override val resultClass: Class<CheckRecognizerResult>
        get() = CheckRecognizerResult::class.java

    companion object {
        private const val MEMORY_SIZE = 128 * 1024 * 1024
    }

    /**
     * Capacity is 128 MiB. Each entry weighs its bitmap's byte count, or LruCache's default of 1
     * when it has no image.
     */
    private val storage = object : LruCache<String, CheckRecognizerResult>(MEMORY_SIZE) {
        override fun sizeOf(key: String?, result: CheckRecognizerResult?): Int {
            return result?.croppedImage?.byteCount ?: super.sizeOf(key, result)
        }
    }
}
