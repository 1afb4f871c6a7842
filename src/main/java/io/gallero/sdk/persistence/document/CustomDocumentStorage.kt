/*
 * Resolves the documents root under a directory path read from default shared preferences on every
 * call, and every per-document path built by the base class hangs off this root.
 */
package io.gallero.sdk.persistence.document

import android.app.Application
import androidx.preference.PreferenceManager
import io.gallero.sdk.exceptions.files.FileAccessException
import io.gallero.sdk.util.FileUtils
import java.io.File

internal class CustomDocumentStorage(private val application: Application) : DocumentStorageBase() {

    override fun getRootDirectory(): File {
        val filesPath = PreferenceManager.getDefaultSharedPreferences(application).getString("CUSTOM_SDK_FILES_PATH", "")
        // A false result from ensureDirExists aborts with FileAccessException before any path is
        // built.
        if (!FileUtils.ensureDirExists(filesPath)) {
            throw FileAccessException("Custom SDK files path cannot be empty.")
        }
        return FileUtils.getFilesDirOrShowError(filesPath, "documents")
    }

}
