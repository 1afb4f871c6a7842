/*
 * Page storage processor for draft pages: the base PageStorageProcessor receives the draft
 * storage, while the main LegacyPageStorage is kept only in a private field of this class. Because
 * the constructor is internal, instances can be created only inside this module.
 */
package io.gallero.sdk.persistence.page.legacy.draft

import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.persistence.page.PageStorageSettings
import io.gallero.sdk.persistence.page.legacy.LegacyPageStorage
import io.gallero.sdk.persistence.page.legacy.PageStorageProcessor

@Deprecated("Use new Document API instead.")
class DraftPageStorageProcessor internal constructor(
        contourDetector: ContourDetector,
        draftPageStorage: DraftPageStorage,
        mainPageStorage: LegacyPageStorage,
        pageStorageSettings: PageStorageSettings,
        imageFileIOProcessor: ImageFileIOProcessor
) : PageStorageProcessor(contourDetector, draftPageStorage, pageStorageSettings, imageFileIOProcessor) {

    private val mainPageStorage: LegacyPageStorage

    init {
        this.mainPageStorage = mainPageStorage
    }
}
