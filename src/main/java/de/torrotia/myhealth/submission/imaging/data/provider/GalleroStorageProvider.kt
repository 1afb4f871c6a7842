/*
 * Passes each page bitmap of an SDK Document to a callback, removing every page once it has been
 * handled. Pages without a bitmap are tracked as missing content and skipped. The finally block
 * tears the whole document down on both success and failure, so the Document must not be used
 * after the call.
 */
package de.torrotia.myhealth.submission.imaging.data.provider

import android.graphics.Bitmap

import de.torrotia.myhealth.submission.imaging.data.error.GalleroDocumentProcessingException
import de.torrotia.myhealth.submission.imaging.data.error.GalleroPageContentMissingException
import de.torrotia.myhealth.submission.gallero.presentation.extensions.removeAllPagesAndDeleteSilent
import de.torrotia.myhealth.tracking.presentation.track

import io.gallero.sdk.docprocessing.Document
import io.gallero.sdk.docprocessing.Page

import javax.inject.Inject

class GalleroStorageProvider @Inject constructor() {

    @Throws(GalleroDocumentProcessingException::class)
    fun processDocumentAsBitmapsAndDelete(document: Document, onEachPage: (Page, Bitmap) -> Unit) {
        try {
            document.pages.forEach { page ->
                page.getDocumentBitmap()?.let { bitmap ->
                    onEachPage(page, bitmap)
                } ?: GalleroPageContentMissingException()
                        .track()

                // Remove each page right after it was processed
                document.removePage(page)
            }

        } catch (throwable: Throwable) {
            // Any failure, including one from onEachPage, is wrapped in
            // GalleroDocumentProcessingException.
            throw GalleroDocumentProcessingException(throwable)
        } finally {
            // This runs after success and after a wrapped failure alike, so pages still left after
            // an error are removed too.
            document.removeAllPagesAndDeleteSilent()
        }
    }
}
