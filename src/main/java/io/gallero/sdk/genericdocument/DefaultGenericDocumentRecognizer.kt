/*
 * Implements GenericDocumentRecognizer by passing NV21 frames to a native scanner and converting
 * its output with toRecognitionResult. The scanner gets the accepted document types once, at
 * construction. Those types default to GenericDocumentRecognizer.defaultDocumentTypes, and
 * acceptedDocumentTypes reads the same backing list.
 */
package io.gallero.sdk.genericdocument

import android.graphics.Rect
import io.gallero.genericdocument.NativeGenericDocumentScanner
import io.gallero.genericdocument.entity.ResultAccumulationConfig
import io.gallero.genericdocument.entity.RootDocumentType

class DefaultGenericDocumentRecognizer : GenericDocumentRecognizer {
    private var documentTypes = GenericDocumentRecognizer.defaultDocumentTypes
    private var acceptedTypeNames: Set<String> = setOf()
    private var accumulationConfig = ResultAccumulationConfig()

    /**
     * Declared after documentTypes, so the acceptedDocumentTypes getter already sees the default
     * list. If this moved above it, the scanner would be given null during initialization.
     */
    private val scanner = NativeGenericDocumentScanner().also {
        it.setAcceptedDocumentTypes(acceptedDocumentTypes)
    }
    override val acceptedDocumentTypes: List<RootDocumentType>
        get() = documentTypes

    /**
     * A null scan result from the scanner stays null after toRecognitionResult.
     */
    override fun recognize(
            nv21: ByteArray,
            width: Int,
            height: Int,
            frameOrientation: Int,
            finderRect: Rect?,
            accumulate: Boolean
    ): GenericDocumentRecognitionResult? = scanner.scanNv21(nv21, width, height, frameOrientation, finderRect, accumulate).toRecognitionResult()
}
