/*
 * Gives typed access to the fields of a generic document of type DeHealthInsuranceCardFront,
 * looking each field up by its plain name while the object is constructed. None of these lookups
 * asserts non-null, so a missing field does not fail at the lookup itself.
 */
package io.gallero.genericdocument.entity

/**
 * German Health Insurance Card Front Side.
 */
class DeHealthInsuranceCardFront(document: GenericDocument) : GenericDocumentWrapper(document) {

    companion object {
        const val DOCUMENT_TYPE: String = "DeHealthInsuranceCardFront"
        const val DOCUMENT_NORMALIZED_TYPE: String = "DeHealthInsuranceCardFront"
    }

    override fun getRequiredDocumentType(): String
        = DOCUMENT_TYPE

    object FieldNames {
        const val CARD_ACCESS_NUMBER = "CardAccessNumber"
        const val ISSUER_NAME = "IssuerName"
        const val ISSUER_NUMBER = "IssuerNumber"
        const val NAME = "Name"
        const val PERSONAL_NUMBER = "PersonalNumber"
    }

    /**
     * Names qualified by the document type, for example DeHealthInsuranceCardFront.Name.
     */
    object NormalizedFieldNames {
        const val CARD_ACCESS_NUMBER = "$DOCUMENT_TYPE.${FieldNames.CARD_ACCESS_NUMBER}"
        const val ISSUER_NAME = "$DOCUMENT_TYPE.${FieldNames.ISSUER_NAME}"
        const val ISSUER_NUMBER = "$DOCUMENT_TYPE.${FieldNames.ISSUER_NUMBER}"
        const val NAME = "$DOCUMENT_TYPE.${FieldNames.NAME}"
        const val PERSONAL_NUMBER = "$DOCUMENT_TYPE.${FieldNames.PERSONAL_NUMBER}"
    }

    /**
     * The card access number is built inline: it is a TextFieldWrapper when the field exists and
     * null otherwise, so callers must handle null.
     */
    val cardAccessNumber = with(document.fieldByTypeName(FieldNames.CARD_ACCESS_NUMBER)) { if (this != null) TextFieldWrapper(this) else null }
    /**
     * The other fields hand the nullable lookup result to TextFieldWrapperFactory as both of its
     * arguments.
     */
    val issuerName = with(document.fieldByTypeName(FieldNames.ISSUER_NAME)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val issuerNumber = with(document.fieldByTypeName(FieldNames.ISSUER_NUMBER)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val name = with(document.fieldByTypeName(FieldNames.NAME)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val personalNumber = with(document.fieldByTypeName(FieldNames.PERSONAL_NUMBER)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
}
