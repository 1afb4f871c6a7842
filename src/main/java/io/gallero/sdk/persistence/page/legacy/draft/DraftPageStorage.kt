/*
 * Base for draft page storages: it keeps the Application for subclasses, which read it through
 * getApplication when building storageDir, and fixes the draft subdirectory name they use.
 */
package io.gallero.sdk.persistence.page.legacy.draft

import android.app.Application
import io.gallero.sdk.persistence.page.PageStorageSettings
import io.gallero.sdk.persistence.page.legacy.PageStorageBase

@Deprecated("Use new Document API instead.")
abstract class DraftPageStorage internal constructor(private val application: Application,
                                 private val pageStorageSettings: PageStorageSettings) : PageStorageBase(pageStorageSettings) {
    val draftDirName = "draft_snapping_pages"

    fun getApplication() : Application{
        return this.application
    }
}
