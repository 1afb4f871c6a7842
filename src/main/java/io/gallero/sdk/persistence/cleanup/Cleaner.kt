/*
 * Groups a document store strategy with the page and draft page storage processors as public
 * properties. The class defines no behaviour of its own.
 */
package io.gallero.sdk.persistence.cleanup

import io.gallero.sdk.persistence.document.DocumentStoreStrategy
import io.gallero.sdk.persistence.page.legacy.PageStorageProcessor
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorageProcessor

class Cleaner(
        val documentStoreStrategy: DocumentStoreStrategy,
        val pageStorageProcessor: PageStorageProcessor,
        val draftPageStorageProcessor: DraftPageStorageProcessor
)
