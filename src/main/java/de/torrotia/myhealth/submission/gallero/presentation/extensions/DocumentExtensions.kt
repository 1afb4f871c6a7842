package de.torrotia.myhealth.submission.gallero.presentation.extensions

import android.graphics.Bitmap

import de.torrotia.myhealth.tracking.presentation.trackError

import io.gallero.sdk.docprocessing.Document

/**
 * Searches for the page with [pageUuid] and try to extract the [Bitmap]
 * On success removes the page from [Document]
 * @return the requested [Bitmap] otherwise null
 */
fun Document.getAndRemoveDocumentImage(pageUuid: String): Bitmap? {
    // The page is removed only when a bitmap came back; a page without one stays in the document.
    return findPage(pageUuid)?.let { page ->
        page.getDocumentBitmap()?.also { _ ->
            removePage(page)
        }
    }
}

/**
 * Removes all pages and deletes [Document]
 * Tries to silently delete the [Document] and catches any error,
 * which is tracked and returned as failure
 */
fun Document.removeAllPagesAndDeleteSilent(): Result<Unit> {
    // Any throwable is tracked and returned, never rethrown. If the first call fails, the second
    // is skipped.
    return try {
        clearPages()
        deleteDocument()
        Result.success(Unit)
    } catch (throwable: Throwable) {
        throwable.trackError()
        Result.failure(throwable)
    }
}
