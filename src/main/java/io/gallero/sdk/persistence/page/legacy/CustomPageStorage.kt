package io.gallero.sdk.persistence.page.legacy

import android.app.Application
import android.preference.PreferenceManager
import io.gallero.sdk.exceptions.files.FileAccessException
import io.gallero.sdk.persistence.page.PageStorageSettings
import io.gallero.sdk.util.FileUtils
import java.io.File

/**
 * Custom Page Storage that stores its files in a subdirectory created in a specific directory
 * read from the shared preference "CUSTOM_SDK_FILES_PATH". If that directory cannot be ensured,
 * [io.gallero.sdk.exceptions.files.FileAccessException] gets thrown.
 */
@Deprecated("Use new Document API instead.")
class CustomPageStorage(
        val application: Application,
        pageStorageSettings: PageStorageSettings)
    : PageStorageBase(pageStorageSettings) {
    /**
     * Re-read from preferences on every access, so a changed path takes effect on the next file
     * lookup.
     */
    override val storageDir: File
        get() {
            val path = PreferenceManager.getDefaultSharedPreferences(application).getString("CUSTOM_SDK_FILES_PATH", "")
            // A null or rejected path yields null here, which leads to the exception below.
            val filesDir = path.takeIf { FileUtils.ensureDirExists(it) }
            if (filesDir != null) {
                return FileUtils.getFilesDirOrShowError(filesDir, SUBFOLDER_SNAPPING_PAGES)
            } else {
                // Thrown whenever ensureDirExists rejects the path, and on every access of
                // storageDir until the preference changes.
                throw FileAccessException("Custom SDK files path cannot be empty.")
            }
        }
}

private const val SUBFOLDER_SNAPPING_PAGES = "snapping_pages"
