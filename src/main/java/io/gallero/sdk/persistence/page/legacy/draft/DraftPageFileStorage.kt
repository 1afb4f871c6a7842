/*
 * Draft flavour of PageFileStorage that adds no behaviour and only passes the draft processor,
 * draft storage and file IO processor to its base.
 */
package io.gallero.sdk.persistence.page.legacy.draft

import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.legacy.PageFileStorage

@Deprecated("Use new Document API instead.")
class DraftPageFileStorage(
        draftPageStorageProcessor: DraftPageStorageProcessor,
        draftPageStorage: DraftPageStorage,
        fileIOProcessor: FileIOProcessor
) : PageFileStorage(draftPageStorageProcessor, draftPageStorage, fileIOProcessor)
