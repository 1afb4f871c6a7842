/*
 * Holds a recognized page's full text together with its paragraph, line and word blocks.
 */
package io.gallero.ocr.model

data class OcrPage(
        @JvmField val text: String,
        @JvmField val paragraphs: List<OcrResultBlock>,
        @JvmField val lines: List<OcrResultBlock>,
        @JvmField val words: List<OcrResultBlock>
)
