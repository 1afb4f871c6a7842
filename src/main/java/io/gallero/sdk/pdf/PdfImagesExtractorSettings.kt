/*
 * Immutable settings carrying the chosen PdfImagesExtractor.Type; equality compares only that
 * value.
 */
package io.gallero.sdk.pdf

public data class PdfImagesExtractorSettings(
    val extractorType: PdfImagesExtractor.Type
)
