package io.gallero.sdk.persistence.page.legacy.draft

import android.app.Application
import io.gallero.sdk.persistence.page.PageStorageSettings
import io.gallero.sdk.util.FileUtils
import java.io.File
import java.io.IOException

@Deprecated("Use new Document API instead.")
class InternalDraftPageStorage(application: Application, pageStorageSettings: PageStorageSettings) : DraftPageStorage(application, pageStorageSettings) {
    /**
     * The base is the app files subdirectory "gallero-sdk", so unlike CustomDraftPageStorage no
     * preference entry is read.
     */
    @get:Throws(IOException::class)
    override val storageDir: File get() =
        FileUtils.getFilesDirOrShowError(FileUtils.getAppFilesDirOrShowError(getApplication(), "gallero-sdk").path, draftDirName)
}
