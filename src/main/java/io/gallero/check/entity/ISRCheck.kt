/*
 * Check subtype whose required document type is the string ISRCheck; its name objects are empty.
 */
package io.gallero.check.entity

// documentType = ISRCheck
class ISRCheck: Check() {
    companion object {}

    override fun getRequiredDocumentType(): String {
        return "ISRCheck"
    }

    object FieldNames {
    }

    object NormalizedFieldNames {
    }

}
