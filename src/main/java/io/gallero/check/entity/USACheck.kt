/*
 * Check subtype whose required document type is the string USACheck; its name objects are empty.
 */
package io.gallero.check.entity

// documentType = USACheck
class USACheck: Check() {
    companion object {}

    override fun getRequiredDocumentType(): String {
        return "USACheck"
    }

    object FieldNames {
    }

    object NormalizedFieldNames {
    }

}
