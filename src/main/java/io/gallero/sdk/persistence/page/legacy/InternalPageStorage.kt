package io.gallero.sdk.persistence.page.legacy

import android.app.Application
import io.gallero.sdk.persistence.page.PageStorageSettings
import io.gallero.sdk.util.FileUtils
import java.io.File

/**
 * Page Storage that stores its files in a subdirectory 'snapping_pages'.
 * The directory 'snapping_pages' is placed in an internal app files directory named "gallero-sdk".
 */
@Deprecated("Use new Document API instead.")
class InternalPageStorage(val application: Application, pageStorageSettings: PageStorageSettings) :
    PageStorageBase(pageStorageSettings) {

    /**
     * Computed on every access from the app files directory; no preference is involved, unlike
     * CustomPageStorage.
     */
    override val storageDir: File
        get() {
            // place snapping page files to getAppFilesDirOrShowError(application, "gallero-sdk") / "snapping_pages" subdir
            return FileUtils.getFilesDirOrShowError(FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk").path, "snapping_pages")
        }
}
