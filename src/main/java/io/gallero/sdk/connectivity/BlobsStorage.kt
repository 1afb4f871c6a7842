/*
 * Reads the blobs location from shared preferences once, at construction, falls back to a relative
 * default and parses it into a Uri.
 */
package io.gallero.sdk.connectivity

import android.content.SharedPreferences
import android.net.Uri

class BlobsStorage(preferences: SharedPreferences) {

    private companion object Companion {
        private const val DEFAULT_BLOBS_PATH = "ocr_blobs"
        private const val KEY_BLOBS_PATH = "GALLERO_SDK_OCR_BLOBS_PATH"
    }

    val blobsPath: Uri = preferences
            .getString(KEY_BLOBS_PATH, DEFAULT_BLOBS_PATH)
            .let(Uri::parse)
}
