package io.gallero.barcodescanner.entity

import io.gallero.genericdocument.entity.GenericDocumentWrapper

/**
 * A wrapper for a GenericDocument of type "SwissQR".
 */
class SwissQR protected constructor() : GenericDocumentWrapper(null) {

    object FieldNames { }

    object NormalizedFieldNames { }

    companion object {
    }

    /**
     * A literal, so renaming this class leaves the reported type unchanged.
     */
    override fun getRequiredDocumentType(): String = "SwissQR"
}
