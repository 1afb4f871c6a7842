/*
 * Immutable result bundling an optional sandwichedPdfDocument, its optional file and the OcrPage
 * list, which is empty unless supplied.
 */
package io.gallero.sdk.ocr.process

import io.gallero.ocr.model.OcrPage
import io.gallero.sdk.entity.Document
import java.io.File

data class OcrResult(
    @JvmField val sandwichedPdfDocument: Document? = null,
    @JvmField val sandwichedPdfDocumentFile: File? = null,
    @JvmField val ocrPages: List<OcrPage> = emptyList()
)
