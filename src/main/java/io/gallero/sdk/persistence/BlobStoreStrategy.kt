/*
 * Resolves where blob files live on disk. getBlobFile chooses the tessdata or binaries directory
 * from the BlobType and appends the blob's file name. Both directories come from
 * binariesDirectory, which takes a custom base path from preferences or falls back to the app
 * files helper. Every call recomputes the path, so nothing is cached between calls.
 */
package io.gallero.sdk.persistence

import android.app.Application
import android.content.SharedPreferences
import io.gallero.sdk.blob.BlobType
import io.gallero.sdk.util.FileUtils
import java.io.File
import java.io.IOException
import kotlin.io.resolve

class BlobStoreStrategy
constructor(val application: Application, val preferences: SharedPreferences) {
    @Throws(IOException::class)
    fun getBlobFile(blobType: BlobType): File {
        val file = when {
            blobType.isTessData -> tessDataDirectory // tessdata directory
            else -> binariesDirectory // binaries directory
        }
        // Example: a tessdata blob named x.dat resolves to <base>/binaries/tessdata/x.dat. A
        // non-tessdata blob resolves to <base>/binaries/x.dat.
        return file.resolve(blobType.fileName)
    }

    val binariesDirectory: File
        @Throws(IOException::class)
        get() {
            // The preference is re-read on each access, so a changed custom path applies to the
            // next call. The empty default and a null value both lead to the fallback below.
            var customSdkFilesDir = preferences.getString(
                io.gallero.sdk.persistence.BlobStoreStrategy.Companion.CUSTOM_SDK_FILES_PATH_PREF,
                ""
            )

            // The default value
            if (customSdkFilesDir.isNullOrEmpty()) {
                customSdkFilesDir =
                    FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk").getPath()
            }

            // Both branches end here, so binaries always sit in a "binaries" folder under the
            // chosen base.
            return FileUtils.getFilesDirOrShowError(customSdkFilesDir, "binaries")
        }

    // Nested inside binaries. resolve only builds the path and does not create the folder.
    val tessDataDirectory: File
        @Throws(IOException::class)
        get() = binariesDirectory.resolve("tessdata")

    companion object {
        private val CUSTOM_SDK_FILES_PATH_PREF = "CUSTOM_SDK_FILES_PATH"
    }
}
