/*
 * Removes one page from the view model's document, then navigates back once the document has no
 * pages left.
 */
package io.gallero.sdk.ui_v2.document.screen

import kotlinx.coroutines.withContext

// --- Internal actions ---

internal class RemovePageAndGoBack(
    private val model: DocumentScannerHostViewModel,
    private val pageId: String,
) {
    suspend fun run() {
        model.document.removePageById(pageId)
        if (model.document.pages.isEmpty()) {
            // Navigation is switched to the view model's main dispatcher, whatever context the
            // caller of run is using.
            withContext(model.mainDispatcher) { model.goBack() }
        }
    }
}
