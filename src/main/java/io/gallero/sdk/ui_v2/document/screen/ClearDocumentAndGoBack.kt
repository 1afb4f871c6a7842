package io.gallero.sdk.ui_v2.document.screen

import kotlinx.coroutines.withContext

internal suspend fun DocumentScannerHostViewModel.clearDocumentAndGoBack() {
    // Pages are cleared on the calling dispatcher before navigation is scheduled.
    document.clearPages()
    // Navigate back on the main dispatcher.
    withContext(mainDispatcher) {
        goBack()
    }
}
