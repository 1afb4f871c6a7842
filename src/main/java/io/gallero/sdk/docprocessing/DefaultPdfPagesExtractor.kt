/*
 * Combines DefaultPdfImagesExtractor, which receives the file I/O processor, with the
 * PdfPagesExtractor type, and keeps page file storage privately.
 */
package io.gallero.sdk.docprocessing

import io.gallero.sdk.pdf.DefaultPdfImagesExtractor
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.legacy.PageFileStorage

internal class DefaultPdfPagesExtractor(
    private val pageFileStorage: PageFileStorage,
    fileIOProcessor: FileIOProcessor
) :
        DefaultPdfImagesExtractor(fileIOProcessor),
        PdfPagesExtractor
