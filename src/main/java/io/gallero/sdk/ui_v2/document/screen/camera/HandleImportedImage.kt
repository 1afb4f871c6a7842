/*
 * Turns a gallery URI into a saved page by decoding the bitmap, reading the acknowledgement
 * setting, then registering it as imported.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import android.net.Uri
import io.gallero.page.PageImageSource
import io.gallero.sdk.ui_v2.document.configuration.AcknowledgementMode
import io.gallero.sdk.ui_v2.document.utils.loadBitmap

/** Decode + register the chosen gallery image as a new saved page. */
internal suspend fun DocumentCameraViewModel.handleImportedImage(uri: Uri) {
    // A URI that yields no bitmap ends the call with no page added.
    val bitmap = loadBitmap(uri, contentResolver) {}
        ?: return
    // Any mode other than NONE marks the imported page as needing acknowledgement.
    val requiresAcknowledgement = getCameraConfiguration().acknowledgement.acknowledgementMode !=
        AcknowledgementMode.NONE
    addSavedPage(
        bitmap,
        requiresAcknowledgement,
        0,
        PageImageSource.IMPORTED
    )
}
