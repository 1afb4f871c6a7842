/*
 * Defines the recognizer contract: a list of accepted root document types and a recognize call.
 * The call takes one NV21 frame with its size and orientation, an optional finder rect and an
 * accumulation flag, and returns a result or null.
 */
package io.gallero.sdk.genericdocument

import android.graphics.Rect
import io.gallero.genericdocument.entity.RootDocumentType

interface GenericDocumentRecognizer {

    val acceptedDocumentTypes: List<RootDocumentType>

    fun recognize(
            nv21: ByteArray,
            width: Int,
            height: Int,
            frameOrientation: Int,
            finderRect: Rect? = null,
            accumulate: Boolean = false
    ): GenericDocumentRecognitionResult?

    companion object {
        // @JvmField exposes this list to Java callers as a static field instead of through a
        // getter.
        @JvmField
        val defaultDocumentTypes = listOf(
                RootDocumentType.DeIdCardFront, RootDocumentType.DeIdCardBack, RootDocumentType.DePassport,
                RootDocumentType.DeDriverLicenseFront, RootDocumentType.DeDriverLicenseBack,
                RootDocumentType.DeResidencePermitFront, RootDocumentType.DeResidencePermitBack,
                RootDocumentType.EuropeanHealthInsuranceCard, RootDocumentType.DeHealthInsuranceCardFront
        )
    }

}
