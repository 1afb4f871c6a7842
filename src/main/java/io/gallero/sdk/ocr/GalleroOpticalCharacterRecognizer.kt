/*
 * Declares the recognizer that implements OpticalCharacterRecognizer over a fixed set of injected
 * collaborators, plus the inputs it accepts. A job is described by one of three RecognizerInput
 * subclasses, chosen by its source: a single bitmap, a list of pages, or a list of URIs. Each
 * subclass also carries an engine mode, an optional PDF config and an optional output file.
 */
package io.gallero.sdk.ocr

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import io.gallero.pdf.model.PdfConfig
import io.gallero.sap.SapManager
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.docprocessing.compose.SimpleComposer
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer
import io.gallero.sdk.ocr.intelligence.OcrSettings
import io.gallero.sdk.persistence.BlobStoreStrategy
import io.gallero.sdk.persistence.document.DocumentStoreStrategy
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.legacy.Page
import io.gallero.sdk.persistence.page.legacy.PageFileStorage

import java.io.File

class GalleroOpticalCharacterRecognizer(
    val context: Context,
    val blobManager: BlobManager,
    val sapManager: SapManager,
    val pdfRenderer: OcrPdfRenderer,
    val documentStoreStrategy: DocumentStoreStrategy,
    val simpleComposer: SimpleComposer,
    val blobStoreStrategy: BlobStoreStrategy,
    val pageFileStorage: PageFileStorage,
    val fileIOProcessor: FileIOProcessor,
    val ocrSettings: OcrSettings,
    val bitmapBinarizer: OcrPdfRenderer.BitmapBinarizer,
) : OpticalCharacterRecognizer {

    /**
     * Starts as a default-constructed OcrConfig; being a var, it can be replaced at any time after
     * construction.
     */
    var ocrConfig: OpticalCharacterRecognizer.OcrConfig = OpticalCharacterRecognizer.OcrConfig()

    /**
     * Has no members, so code must check for the concrete subclass to read any field.
     */
    abstract class RecognizerInput

    /**
     * All fields are var, and equals and hashCode use them, so an instance must not be changed
     * while it is a key in a hash-based collection.
     */
    data class BitmapInput(
        var bitmap: Bitmap,
        var engineMode: OpticalCharacterRecognizer.EngineMode,
        var pdfConfig: PdfConfig?,
        var outputFile: File?,
    ) : RecognizerInput()

    data class PagesInput(
        var pages: List<Page>,
        var engineMode: OpticalCharacterRecognizer.EngineMode,
        var pdfConfig: PdfConfig?,
        var outputFile: File?,
    ) : RecognizerInput()

    /**
     * Only URI input carries the encryptedInput flag; bitmap and page inputs have no such field.
     */
    data class UrisInput(
        var uris: List<Uri>,
        var encryptedInput: Boolean,
        var engineMode: OpticalCharacterRecognizer.EngineMode,
        var pdfConfig: PdfConfig?,
        var outputFile: File?,
    ) : RecognizerInput()
}
