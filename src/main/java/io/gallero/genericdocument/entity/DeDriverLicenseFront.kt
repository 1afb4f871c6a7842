/*
 * Gives typed access to the fields of a generic document of type DeDriverLicenseFront. Every
 * property looks up its field by its plain type name in the wrapped document and wraps it during
 * construction, so each lookup happens once and in declaration order. Dates are read into
 * ValidatedTextFieldWrapper, photo and signature into FieldWrapper, and the other text fields go
 * through TextFieldWrapperFactory. NormalizedFieldNames offers the same names qualified by the
 * document type.
 */
package io.gallero.genericdocument.entity

/**
 * German Driver License Front Side.
 */
class DeDriverLicenseFront(document: GenericDocument) : GenericDocumentWrapper(document) {

    companion object {
        const val DOCUMENT_TYPE: String = "DeDriverLicenseFront"
        const val DOCUMENT_NORMALIZED_TYPE: String = "DeDriverLicenseFront"
    }

    /**
     * Returns the type string this wrapper expects of its document, which is the same value as
     * DOCUMENT_NORMALIZED_TYPE.
     */
    override fun getRequiredDocumentType(): String
        = DOCUMENT_TYPE

    object FieldNames {
        const val BIRTHPLACE = "Birthplace"
        const val BIRTH_DATE = "BirthDate"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GIVEN_NAMES = "GivenNames"
        const val ID = "ID"
        const val ISSUE_DATE = "IssueDate"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val LICENSE_CATEGORIES = "LicenseCategories"
        const val PHOTO = "Photo"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    /**
     * Each name is the document type, a dot and the plain field name, for example
     * DeDriverLicenseFront.Birthplace.
     */
    object NormalizedFieldNames {
        const val BIRTHPLACE = "$DOCUMENT_TYPE.${FieldNames.BIRTHPLACE}"
        const val BIRTH_DATE = "$DOCUMENT_TYPE.${FieldNames.BIRTH_DATE}"
        const val EXPIRY_DATE = "$DOCUMENT_TYPE.${FieldNames.EXPIRY_DATE}"
        const val GIVEN_NAMES = "$DOCUMENT_TYPE.${FieldNames.GIVEN_NAMES}"
        const val ID = "$DOCUMENT_TYPE.${FieldNames.ID}"
        const val ISSUE_DATE = "$DOCUMENT_TYPE.${FieldNames.ISSUE_DATE}"
        const val ISSUING_AUTHORITY = "$DOCUMENT_TYPE.${FieldNames.ISSUING_AUTHORITY}"
        const val LICENSE_CATEGORIES = "$DOCUMENT_TYPE.${FieldNames.LICENSE_CATEGORIES}"
        const val PHOTO = "$DOCUMENT_TYPE.${FieldNames.PHOTO}"
        const val SIGNATURE = "$DOCUMENT_TYPE.${FieldNames.SIGNATURE}"
        const val SURNAME = "$DOCUMENT_TYPE.${FieldNames.SURNAME}"
    }

    /**
     * The dates, photo and signature are required: if the lookup returns null, the !! throws
     * NullPointerException and construction fails before any later property is read.
     */
    val birthDate = with(document.fieldByTypeName(FieldNames.BIRTH_DATE)!!) { ValidatedTextFieldWrapper(this) }
    /**
     * Optional text fields pass the possibly null lookup result to the factory as both of its
     * arguments.
     */
    val birthplace = with(document.fieldByTypeName(FieldNames.BIRTHPLACE)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val expiryDate = with(document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!) { ValidatedTextFieldWrapper(this) }
    val givenNames = with(document.fieldByTypeName(FieldNames.GIVEN_NAMES)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val id = with(document.fieldByTypeName(FieldNames.ID)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val issueDate = with(document.fieldByTypeName(FieldNames.ISSUE_DATE)!!) { ValidatedTextFieldWrapper(this) }
    val issuingAuthority = with(document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val licenseCategories = with(document.fieldByTypeName(FieldNames.LICENSE_CATEGORIES)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val photo = with(document.fieldByTypeName(FieldNames.PHOTO)!!) { FieldWrapper(this) }
    val signature = with(document.fieldByTypeName(FieldNames.SIGNATURE)!!) { FieldWrapper(this) }
    val surname = with(document.fieldByTypeName(FieldNames.SURNAME)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
}
