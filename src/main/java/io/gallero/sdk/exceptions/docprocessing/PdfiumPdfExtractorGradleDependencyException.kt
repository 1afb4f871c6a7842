package io.gallero.sdk.exceptions.docprocessing

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the PDF extractor (Pdfium) are not on the classpath.
 */
class PdfiumPdfExtractorGradleDependencyException : GradleDependencyException("The PDF extractor (Pdfium) assets are missing. Please add the PDF extractor (Pdfium) dependency.")
