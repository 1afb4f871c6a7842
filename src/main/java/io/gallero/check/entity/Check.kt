/*
 * Open base for the check document types, passing null to GenericDocumentWrapper; only subclasses
 * can construct it.
 */
package io.gallero.check.entity

import io.gallero.genericdocument.entity.GenericDocumentWrapper

/**
 * Recognized Check data
 */
open class Check protected constructor() : GenericDocumentWrapper(null) {
    companion object {}

    object FieldNames {
    }

    object NormalizedFieldNames {
    }
}
