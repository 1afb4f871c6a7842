/*
 * Open PdfImagesExtractor implementation that keeps the FileIOProcessor given at construction
 * private.
 */
package io.gallero.sdk.pdf

import io.gallero.sdk.persistence.fileio.FileIOProcessor

open class DefaultPdfImagesExtractor
constructor(private val fileIOProcessor: FileIOProcessor) : PdfImagesExtractor
