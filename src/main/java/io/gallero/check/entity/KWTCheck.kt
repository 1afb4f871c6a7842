/*
 * Check subtype whose required document type is the string KWTCheck; its name objects are empty.
 */
package io.gallero.check.entity

// documentType = KWTCheck
class KWTCheck: Check() {
    companion object {}

    override fun getRequiredDocumentType(): String {
        return "KWTCheck"
    }

    object FieldNames {
    }

    object NormalizedFieldNames {
    }

}
