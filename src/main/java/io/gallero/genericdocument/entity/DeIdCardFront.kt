/*
 * Gives typed access to the fields of a generic document of type DeIdCardFront. Each property is
 * filled once, during construction, by looking its field up by plain name in declaration order.
 * Birth and expiry dates become ValidatedTextFieldWrapper, and photo and signature become
 * FieldWrapper. The maiden name becomes a nullable TextFieldWrapper, and the rest go through
 * TextFieldWrapperFactory.
 */
package io.gallero.genericdocument.entity

/**
 * German ID Card Front Side.
 */
class DeIdCardFront(document: GenericDocument) : GenericDocumentWrapper(document) {

    companion object {
        const val DOCUMENT_TYPE: String = "DeIdCardFront"
        const val DOCUMENT_NORMALIZED_TYPE: String = "DeIdCardFront"
    }

    /**
     * Reports DeIdCardFront as the document type this wrapper requires.
     */
    override fun getRequiredDocumentType(): String
        = DOCUMENT_TYPE

    object FieldNames {
        const val BIRTHPLACE = "Birthplace"
        const val BIRTH_DATE = "BirthDate"
        const val CARD_ACCESS_NUMBER = "CardAccessNumber"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GIVEN_NAMES = "GivenNames"
        const val ID = "ID"
        const val MAIDEN_NAME = "MaidenName"
        const val NATIONALITY = "Nationality"
        const val PHOTO = "Photo"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    /**
     * Qualified names join the document type and the plain name with a dot, for example
     * DeIdCardFront.BirthDate.
     */
    object NormalizedFieldNames {
        const val BIRTHPLACE = "$DOCUMENT_TYPE.${FieldNames.BIRTHPLACE}"
        const val BIRTH_DATE = "$DOCUMENT_TYPE.${FieldNames.BIRTH_DATE}"
        const val CARD_ACCESS_NUMBER = "$DOCUMENT_TYPE.${FieldNames.CARD_ACCESS_NUMBER}"
        const val EXPIRY_DATE = "$DOCUMENT_TYPE.${FieldNames.EXPIRY_DATE}"
        const val GIVEN_NAMES = "$DOCUMENT_TYPE.${FieldNames.GIVEN_NAMES}"
        const val ID = "$DOCUMENT_TYPE.${FieldNames.ID}"
        const val MAIDEN_NAME = "$DOCUMENT_TYPE.${FieldNames.MAIDEN_NAME}"
        const val NATIONALITY = "$DOCUMENT_TYPE.${FieldNames.NATIONALITY}"
        const val PHOTO = "$DOCUMENT_TYPE.${FieldNames.PHOTO}"
        const val SIGNATURE = "$DOCUMENT_TYPE.${FieldNames.SIGNATURE}"
        const val SURNAME = "$DOCUMENT_TYPE.${FieldNames.SURNAME}"
    }

    /**
     * Birth date, expiry date, photo and signature are required: a missing one makes !! throw
     * NullPointerException, and construction stops there.
     */
    val birthDate = with(document.fieldByTypeName(FieldNames.BIRTH_DATE)!!) { ValidatedTextFieldWrapper(this) }
    val birthplace = with(document.fieldByTypeName(FieldNames.BIRTHPLACE)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    /**
     * Unlike on the health insurance card, the card access number here goes through the factory
     * instead of becoming a nullable TextFieldWrapper.
     */
    val cardAccessNumber = with(document.fieldByTypeName(FieldNames.CARD_ACCESS_NUMBER)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val expiryDate = with(document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!) { ValidatedTextFieldWrapper(this) }
    val givenNames = with(document.fieldByTypeName(FieldNames.GIVEN_NAMES)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val id = with(document.fieldByTypeName(FieldNames.ID)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    /**
     * The maiden name is null when the document lacks the field, so callers must check it before
     * use.
     */
    val maidenName = with(document.fieldByTypeName(FieldNames.MAIDEN_NAME)) { if (this != null) TextFieldWrapper(this) else null }
    val nationality = with(document.fieldByTypeName(FieldNames.NATIONALITY)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val photo = with(document.fieldByTypeName(FieldNames.PHOTO)!!) { FieldWrapper(this) }
    val signature = with(document.fieldByTypeName(FieldNames.SIGNATURE)!!) { FieldWrapper(this) }
    val surname = with(document.fieldByTypeName(FieldNames.SURNAME)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
}
