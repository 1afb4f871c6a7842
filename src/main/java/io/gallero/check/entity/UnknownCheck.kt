/*
 * Check subtype for document type UnknownCheck, without the FieldNames objects the other subtypes
 * declare.
 */
package io.gallero.check.entity

// documentType = UnknownCheck
class UnknownCheck: Check() {
    companion object {}

    override fun getRequiredDocumentType(): String {
        return "UnknownCheck"
    }

}
