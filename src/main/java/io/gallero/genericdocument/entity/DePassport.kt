/*
 * Gives typed, named access to the fields of a generic document of passport type. When the object
 * is built, each field is looked up by its FieldNames key and wrapped: dates go into
 * ValidatedTextFieldWrapper, photo and signature into the plain FieldWrapper, and the rest into
 * TextFieldWrapper. The MRZ child document becomes an MRZ object. Required lookups use !!, so a
 * DePassport can only be built from a document that carries all of them.
 */
package io.gallero.genericdocument.entity

class DePassport(document: GenericDocument) : GenericDocumentWrapper(document) {

    /**
     * Property initializers run top to bottom, so the first required field that is missing throws
     * a NullPointerException here or further down, and no DePassport is created.
     */
    val birthDate = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTH_DATE)!!)
    val birthplace = TextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTHPLACE)!!)
    val countryCode = TextFieldWrapper(document.fieldByTypeName(FieldNames.COUNTRY_CODE)!!)
    val expiryDate = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!)
    val gender = TextFieldWrapper(document.fieldByTypeName(FieldNames.GENDER)!!)
    val givenNames = TextFieldWrapper(document.fieldByTypeName(FieldNames.GIVEN_NAMES)!!)
    val id = TextFieldWrapper(document.fieldByTypeName(FieldNames.ID)!!)
    val issueDate = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.ISSUE_DATE)!!)
    val issuingAuthority = TextFieldWrapper(document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY)!!)
    /**
     * Maiden name is the only optional field. When the lookup returns null, the property becomes
     * null instead of throwing, so callers must null-check it.
     */
    val maidenName = document.fieldByTypeName(FieldNames.MAIDEN_NAME)?.let { TextFieldWrapper(it) }
    val nationality = TextFieldWrapper(document.fieldByTypeName(FieldNames.NATIONALITY)!!)
    val passportType = TextFieldWrapper(document.fieldByTypeName(FieldNames.PASSPORT_TYPE)!!)
    val photo = FieldWrapper(document.fieldByTypeName(FieldNames.PHOTO)!!)
    val rawMRZ = TextFieldWrapper(document.fieldByTypeName(FieldNames.RAW_MRZ)!!)
    val signature = FieldWrapper(document.fieldByTypeName(FieldNames.SIGNATURE)!!)
    val surname = TextFieldWrapper(document.fieldByTypeName(FieldNames.SURNAME)!!)
    /**
     * Unlike the fields, the MRZ data comes from a child document whose type is the literal "MRZ".
     * A passport without that child fails construction.
     */
    val mrz = MRZ(document.childByDocumentType("MRZ")!!)

    /**
     * Reports the normalized type name, which in this class equals DOCUMENT_TYPE.
     */
    override fun getRequiredDocumentType(): String = DOCUMENT_NORMALIZED_TYPE

    companion object {
        const val DOCUMENT_NORMALIZED_TYPE = "DePassport"
        const val DOCUMENT_TYPE = "DePassport"
    }

    object FieldNames {
        const val BIRTH_DATE = "BirthDate"
        const val BIRTHPLACE = "Birthplace"
        const val COUNTRY_CODE = "CountryCode"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GENDER = "Gender"
        const val GIVEN_NAMES = "GivenNames"
        const val ID = "ID"
        const val ISSUE_DATE = "IssueDate"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val MAIDEN_NAME = "MaidenName"
        const val NATIONALITY = "Nationality"
        const val PASSPORT_TYPE = "PassportType"
        const val PHOTO = "Photo"
        const val RAW_MRZ = "RawMRZ"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    /**
     * Each name is DOCUMENT_NORMALIZED_TYPE, a dot and the matching FieldNames value, so
     * "DePassport" + "." + "BirthDate" gives "DePassport.BirthDate". Both objects must list the
     * same fields to stay in step.
     */
    object NormalizedFieldNames {
        const val BIRTH_DATE = "DePassport.BirthDate"
        const val BIRTHPLACE = "DePassport.Birthplace"
        const val COUNTRY_CODE = "DePassport.CountryCode"
        const val EXPIRY_DATE = "DePassport.ExpiryDate"
        const val GENDER = "DePassport.Gender"
        const val GIVEN_NAMES = "DePassport.GivenNames"
        const val ID = "DePassport.ID"
        const val ISSUE_DATE = "DePassport.IssueDate"
        const val ISSUING_AUTHORITY = "DePassport.IssuingAuthority"
        const val MAIDEN_NAME = "DePassport.MaidenName"
        const val NATIONALITY = "DePassport.Nationality"
        const val PASSPORT_TYPE = "DePassport.PassportType"
        const val PHOTO = "DePassport.Photo"
        const val RAW_MRZ = "DePassport.RawMRZ"
        const val SIGNATURE = "DePassport.Signature"
        const val SURNAME = "DePassport.Surname"
    }
}
