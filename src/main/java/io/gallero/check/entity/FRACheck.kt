/*
 * Check subtype whose required document type is the string FRACheck; its name objects are empty.
 */
package io.gallero.check.entity

// documentType = FRACheck
class FRACheck: Check() {
    companion object {}

    override fun getRequiredDocumentType(): String {
        return "FRACheck"
    }

    object FieldNames {
    }

    object NormalizedFieldNames {
    }

}
