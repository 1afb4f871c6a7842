package io.gallero.sdk.pdf

import android.app.Application
import io.gallero.sdk.persistence.fileio.FileIOProcessor

/**
 * The Pdfium-backed images extractor, chosen by [PdfImagesExtractor.Type.PDFIUM].
 */
open class PdfiumPdfImagesExtractor(
    private val fileIOProcessor: FileIOProcessor,
    private val application: Application
) : PdfImagesExtractor
