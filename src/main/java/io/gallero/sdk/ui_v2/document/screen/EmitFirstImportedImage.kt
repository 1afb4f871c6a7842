/*
 * Emits the first imported URI into the model's flow, or null when the list is empty.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.net.Uri

private suspend fun emitFirstImportedImage(
    model: DocumentScannerHostViewModel,
    uris: List<Uri>,
) {
    model.importedImageFlow().emit(uris.firstOrNull())
}
