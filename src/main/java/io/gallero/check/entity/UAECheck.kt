/*
 * Check subtype whose required document type is the string UAECheck; its name objects are empty.
 */
package io.gallero.check.entity

// documentType = UAECheck
class UAECheck: Check() {
    companion object {}

    override fun getRequiredDocumentType(): String {
        return "UAECheck"
    }

    object FieldNames {
    }

    object NormalizedFieldNames {
    }

}
