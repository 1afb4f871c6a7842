/*
 * A no-op GenericDocumentRecognizer that accepts no document types and returns null for every
 * frame. With its empty type list, the frame handler's license check passes with no feature
 * checks. The null result then makes handleFrame return true without calling any handler.
 */
package io.gallero.sdk.genericdocument

import android.graphics.Rect
import io.gallero.genericdocument.entity.ResultAccumulationConfig
import io.gallero.genericdocument.entity.RootDocumentType

internal class StubGenericDocumentRecognizer : GenericDocumentRecognizer {

    private var documentTypes = listOf<RootDocumentType>()
    private var acceptedTypeNames: Set<String> = setOf()
    private var accumulationConfig = ResultAccumulationConfig()

    override val acceptedDocumentTypes: List<RootDocumentType>
        get() = documentTypes

    override fun recognize(
            nv21: ByteArray,
            width: Int,
            height: Int,
            frameOrientation: Int,
            finderRect: Rect?,
            accumulate: Boolean
    ): GenericDocumentRecognitionResult? {
        return null
    }
}
