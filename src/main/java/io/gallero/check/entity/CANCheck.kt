/*
 * Check subtype whose required document type is the string CANCheck; its name objects are empty.
 */
package io.gallero.check.entity

// documentType = CANCheck
class CANCheck: Check() {
    companion object {}

    override fun getRequiredDocumentType(): String {
        return "CANCheck"
    }

    object FieldNames {
    }

    object NormalizedFieldNames {
    }

}
