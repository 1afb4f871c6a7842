/*
 * Page processor variant wired to draft page file storage; it adds no behaviour and passes its
 * three collaborators straight to the base constructor.
 */
package io.gallero.sdk.docprocessing.legacy

import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageFileStorage

@Deprecated("Use new Document API instead.")
class DraftPageProcessor(
        fileIOProcessor: FileIOProcessor,
        draftPageFileStorage: DraftPageFileStorage,
        contourDetector: ContourDetector)
    : PageProcessor(fileIOProcessor, draftPageFileStorage, contourDetector)
