/*
 * Implements Composer by holding the blob manager, OCR PDF renderer, simple composer, SAP manager
 * and OCR settings as public properties given at construction.
 */
package io.gallero.sdk.ocr.process.compose

import io.gallero.sap.SapManager
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.docprocessing.compose.Composer
import io.gallero.sdk.docprocessing.compose.SimpleComposer
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer
import io.gallero.sdk.ocr.intelligence.OcrSettings
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider

class OcrComposer(
    val blobManager: BlobManager,
    val pdfRenderer: OcrPdfRenderer,
    val simpleComposer: SimpleComposer,
    val sapManager: SapManager,
    val ocrSettings: OcrSettings,
) : Composer {
    /**
     * Taken once from LoggerProvider when each instance is created.
     */
    private val logger: Logger = LoggerProvider.logger

}
