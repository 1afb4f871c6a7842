/*
 * Holds a page id and, when run, passes it to the view model's reviewRetakePage.
 */
package io.gallero.sdk.ui_v2.document.screen

internal class MovePageAction(
    private val model: DocumentScannerHostViewModel,
    private val pageId: String,
) {
    suspend fun run() {
        model.reviewRetakePage(pageId)
    }
}
