/*
 * Holds the storage, file I/O, binarizer and composer-cache collaborators the renderer is built
 * with. It also declares the BitmapBinarizer and RenderIterator interfaces, plus image and text
 * iterators.
 */
package io.gallero.sdk.ocr.intelligence

import io.gallero.sdk.docprocessing.compose.ComposerCache
import io.gallero.sdk.persistence.BlobStoreStrategy
import io.gallero.sdk.persistence.document.DocumentStoreStrategy
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.legacy.PageFileStorage

class OcrPdfRenderer(
    val documentStoreStrategy: DocumentStoreStrategy,
    val pageFileStorage: PageFileStorage,
    val blobStoreStrategy: BlobStoreStrategy,
    val bitmapBinarizer: BitmapBinarizer,
    val fileIOProcessor: FileIOProcessor,
    val composerCache: ComposerCache,
) {
    interface BitmapBinarizer

    interface RenderIterator

    /**
     * Inner, so each iterator is created from an OcrPdfRenderer instance and can reach that
     * renderer's fields.
     */
    inner class ImageRenderIterator : RenderIterator

    inner class TextRenderIterator : RenderIterator

    companion object
}
