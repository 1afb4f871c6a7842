package io.gallero.genericdocument.entity

/**
 * Base of the typed document wrappers (DePassport, MRZ, ...): holds the wrapped document.
 */
open class GenericDocumentWrapper(val document: GenericDocument?) {

    /** The document type this wrapper reads. */
    open fun getRequiredDocumentType(): String = document?.type?.name ?: ""
}
