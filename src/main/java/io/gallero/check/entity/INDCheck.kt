/*
 * Check subtype whose required document type is the string INDCheck; its name objects are empty.
 */
package io.gallero.check.entity

// documentType = INDCheck
class INDCheck: Check() {
    companion object {}

    override fun getRequiredDocumentType(): String {
        return "INDCheck"
    }

    object FieldNames {
    }

    object NormalizedFieldNames {
    }

}
