/*
 * Builds the draft page directory under a base path read from the default shared preferences entry
 * CUSTOM_SDK_FILES_PATH, or from an empty string when that entry is missing.
 */
package io.gallero.sdk.persistence.page.legacy.draft

import android.app.Application
import android.preference.PreferenceManager
import io.gallero.sdk.persistence.page.PageStorageSettings
import io.gallero.sdk.util.FileUtils
import java.io.File
import java.io.IOException

@Deprecated("Use new Document API instead.")
class CustomDraftPageStorage(application: Application, pageStorageSettings: PageStorageSettings) : DraftPageStorage(application, pageStorageSettings) {
    @get:Throws(IOException::class)
    override val storageDir: File get() {
        val customSDKFilesPath = PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("CUSTOM_SDK_FILES_PATH", "")
        // If FileUtils.ensureDirExists reports failure for the configured path, an IOException is
        // thrown and no subdirectory is resolved.
        if (!FileUtils.ensureDirExists(customSDKFilesPath)) {
            throw IOException("Custom SDK files path cannot be empty.")
        }
        // The subdirectory name is draftDirName, inherited from DraftPageStorage.
        return FileUtils.getFilesDirOrShowError(customSDKFilesPath, draftDirName)
    }
}
