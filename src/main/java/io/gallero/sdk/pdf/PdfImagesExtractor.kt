/*
 * Declares the extractor interface with an empty companion and a two-value Type enum.
 */
package io.gallero.sdk.pdf

public interface PdfImagesExtractor {

    companion object {

    }

    public enum class Type {
        ANDROID_PDF_WRITER,
        PDFIUM
    }
}
