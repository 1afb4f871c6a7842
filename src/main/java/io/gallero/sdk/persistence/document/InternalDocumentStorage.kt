package io.gallero.sdk.persistence.document

import android.app.Application
import io.gallero.sdk.util.FileUtils
import java.io.File

internal class InternalDocumentStorage(
    private val application: Application
) : DocumentStorageBase() {

    /**
     * The root is the documents directory under the app's gallero-sdk files directory, resolved
     * again on each call rather than cached.
     */
    override fun getRootDirectory(): File {
        val filesDirPath = FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk").path
        return FileUtils.getFilesDirOrShowError(filesDirPath, "documents")
    }
}
