/*
 * Check subtype whose required document type is the string AUSCheck; its name objects are empty.
 */
package io.gallero.check.entity

// documentType = AUSCheck
class AUSCheck: Check() {
    companion object {}

    override fun getRequiredDocumentType(): String {
        return "AUSCheck"
    }

    object FieldNames {
    }

    object NormalizedFieldNames {
    }

}
