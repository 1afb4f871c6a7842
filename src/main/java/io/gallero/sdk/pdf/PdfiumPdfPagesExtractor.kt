package io.gallero.sdk.pdf

import android.app.Application
import io.gallero.sdk.docprocessing.PdfPagesExtractor
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.legacy.PageFileStorage

/**
 * The Pdfium-backed pages extractor, chosen by [PdfImagesExtractor.Type.PDFIUM]; its class is what
 * DependenciesCheckUtils looks up to tell whether Pdfium is available.
 */
class PdfiumPdfPagesExtractor(
    private val pageFileStorage: PageFileStorage,
    fileIOProcessor: FileIOProcessor,
    application: Application
) : PdfiumPdfImagesExtractor(fileIOProcessor, application), PdfPagesExtractor
