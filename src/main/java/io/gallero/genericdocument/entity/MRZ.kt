/*
 * Wraps a GenericDocument of type "MRZ" and exposes its fields as typed wrapper properties. Each
 * property is filled once, at construction, by looking up a short name from FieldNames with
 * fieldByTypeName. A missing field gives null for most properties. The exceptions are birthDate,
 * givenNames, nationality and surname, which pass the possibly null lookup result to
 * TextFieldWrapperFactory and so are typed non-null. Check digits, dates, personal number, office
 * of issuance and the two optional fields get ValidatedTextFieldWrapper; the rest get plain
 * TextFieldWrapper.
 */
package io.gallero.genericdocument.entity

class MRZ(document: GenericDocument) : GenericDocumentWrapper(document) {

    /**
     * Gives the base wrapper the normalized type through the companion constant, so the string
     * "MRZ" is defined in one place.
     */
    override fun getRequiredDocumentType(): String
        = MRZ.DOCUMENT_NORMALIZED_TYPE

    /**
     * Inside with, this is the nullable Field from the lookup, and it is passed as both factory
     * arguments. The factory handles the case of a missing field, which is why birthDate is
     * declared non-null, unlike the ?.let properties below.
     */
    val birthDate: TextFieldWrapper = with(document.fieldByTypeName(FieldNames.BIRTH_DATE)) {
        return@with TextFieldWrapperFactory.createTextFieldWrapper(this, this)
    }

    /**
     * ?.let builds the wrapper only when the lookup finds a field. For example, a document without
     * a CheckDigitBirthDate field leaves this property null rather than failing.
     */
    val checkDigitBirthDate: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.CHECK_DIGIT_BIRTH_DATE)?.let { ValidatedTextFieldWrapper(it) }

    val checkDigitDocumentNumber: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.CHECK_DIGIT_DOCUMENT_NUMBER)?.let { ValidatedTextFieldWrapper(it) }

    val checkDigitExpiryDate: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.CHECK_DIGIT_EXPIRY_DATE)?.let { ValidatedTextFieldWrapper(it) }

    val checkDigitGeneral: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.CHECK_DIGIT_GENERAL)?.let { ValidatedTextFieldWrapper(it) }

    val checkDigitPersonalNumber: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.CHECK_DIGIT_PERSONAL_NUMBER)?.let { ValidatedTextFieldWrapper(it) }

    val dateOfIssuance: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.DATE_OF_ISSUANCE)?.let { ValidatedTextFieldWrapper(it) }

    /**
     * Uses a plain TextFieldWrapper, with no validation wrapper, like the other TextFieldWrapper?
     * properties.
     */
    val documentNumber: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.DOCUMENT_NUMBER)?.let { TextFieldWrapper(it) }

    val documentTypeCode: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.DOCUMENT_TYPE_CODE)?.let { TextFieldWrapper(it) }

    val expiryDate: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.EXPIRY_DATE)?.let { ValidatedTextFieldWrapper(it) }

    val gender: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.GENDER)?.let { TextFieldWrapper(it) }

    /**
     * Same factory pattern as birthDate: the property is non-null even if no GivenNames field
     * exists.
     */
    val givenNames: TextFieldWrapper = with(document.fieldByTypeName(FieldNames.GIVEN_NAMES)) {
        return@with TextFieldWrapperFactory.createTextFieldWrapper(this, this)
    }

    val issuingAuthority: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY)?.let { TextFieldWrapper(it) }

    val languageCode: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.LANGUAGE_CODE)?.let { TextFieldWrapper(it) }

    /**
     * Same factory pattern as birthDate, giving nationality a non-null type.
     */
    val nationality: TextFieldWrapper = with(document.fieldByTypeName(FieldNames.NATIONALITY)) {
        return@with TextFieldWrapperFactory.createTextFieldWrapper(this, this)
    }

    val officeOfIssuance: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.OFFICE_OF_ISSUANCE)?.let { ValidatedTextFieldWrapper(it) }

    /**
     * The optional fields are wrapped with validation, unlike visaOptional below, which uses a
     * plain TextFieldWrapper.
     */
    val optional1: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.OPTIONAL_1)?.let { ValidatedTextFieldWrapper(it) }

    val optional2: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.OPTIONAL_2)?.let { ValidatedTextFieldWrapper(it) }

    val pinCode: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.PIN_CODE)?.let { TextFieldWrapper(it) }

    val personalNumber: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.PERSONAL_NUMBER)?.let { ValidatedTextFieldWrapper(it) }

    /**
     * Same factory pattern as birthDate, giving surname a non-null type.
     */
    val surname: TextFieldWrapper = with(document.fieldByTypeName(FieldNames.SURNAME)) {
        return@with TextFieldWrapperFactory.createTextFieldWrapper(this, this)
    }

    val travelDocType: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.TRAVEL_DOC_TYPE)?.let { TextFieldWrapper(it) }

    val travelDocTypeVariant: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.TRAVEL_DOC_TYPE_VARIANT)?.let { TextFieldWrapper(it) }

    /**
     * Looks up a field whose type name is literally "Unknown", like any other entry in FieldNames.
     */
    val unknown: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.UNKNOWN)?.let { TextFieldWrapper(it) }

    val versionNumber: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.VERSION_NUMBER)?.let { TextFieldWrapper(it) }

    val visaOptional: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.VISA_OPTIONAL)?.let { TextFieldWrapper(it) }

    /**
     * Short type names passed to fieldByTypeName. Every property lookup in this class uses these
     * rather than the normalized names. A new property needs a constant here that matches the
     * document's field type name exactly, including case, as in "PINCode".
     */
    object FieldNames {
        const val BIRTH_DATE = "BirthDate"
        const val CHECK_DIGIT_BIRTH_DATE = "CheckDigitBirthDate"
        const val CHECK_DIGIT_DOCUMENT_NUMBER = "CheckDigitDocumentNumber"
        const val CHECK_DIGIT_EXPIRY_DATE = "CheckDigitExpiryDate"
        const val CHECK_DIGIT_GENERAL = "CheckDigitGeneral"
        const val CHECK_DIGIT_PERSONAL_NUMBER = "CheckDigitPersonalNumber"
        const val DATE_OF_ISSUANCE = "DateOfIssuance"
        const val DOCUMENT_NUMBER = "DocumentNumber"
        const val DOCUMENT_TYPE_CODE = "DocumentTypeCode"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GENDER = "Gender"
        const val GIVEN_NAMES = "GivenNames"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val LANGUAGE_CODE = "LanguageCode"
        const val NATIONALITY = "Nationality"
        const val OFFICE_OF_ISSUANCE = "OfficeOfIssuance"
        const val OPTIONAL_1 = "Optional1"
        const val OPTIONAL_2 = "Optional2"
        const val PIN_CODE = "PINCode"
        const val PERSONAL_NUMBER = "PersonalNumber"
        const val SURNAME = "Surname"
        const val TRAVEL_DOC_TYPE = "TravelDocType"
        const val TRAVEL_DOC_TYPE_VARIANT = "TravelDocTypeVariant"
        const val UNKNOWN = "Unknown"
        const val VERSION_NUMBER = "VersionNumber"
        const val VISA_OPTIONAL = "VisaOptional"
    }

    /**
     * Each entry is DOCUMENT_NORMALIZED_TYPE, a dot and the matching FieldNames value, for example
     * "MRZ.Surname". Adding a field means adding it to both objects so the two lists stay aligned.
     */
    object NormalizedFieldNames {
        const val BIRTH_DATE = "MRZ.BirthDate"
        const val CHECK_DIGIT_BIRTH_DATE = "MRZ.CheckDigitBirthDate"
        const val CHECK_DIGIT_DOCUMENT_NUMBER = "MRZ.CheckDigitDocumentNumber"
        const val CHECK_DIGIT_EXPIRY_DATE = "MRZ.CheckDigitExpiryDate"
        const val CHECK_DIGIT_GENERAL = "MRZ.CheckDigitGeneral"
        const val CHECK_DIGIT_PERSONAL_NUMBER = "MRZ.CheckDigitPersonalNumber"
        const val DATE_OF_ISSUANCE = "MRZ.DateOfIssuance"
        const val DOCUMENT_NUMBER = "MRZ.DocumentNumber"
        const val DOCUMENT_TYPE_CODE = "MRZ.DocumentTypeCode"
        const val EXPIRY_DATE = "MRZ.ExpiryDate"
        const val GENDER = "MRZ.Gender"
        const val GIVEN_NAMES = "MRZ.GivenNames"
        const val ISSUING_AUTHORITY = "MRZ.IssuingAuthority"
        const val LANGUAGE_CODE = "MRZ.LanguageCode"
        const val NATIONALITY = "MRZ.Nationality"
        const val OFFICE_OF_ISSUANCE = "MRZ.OfficeOfIssuance"
        const val OPTIONAL_1 = "MRZ.Optional1"
        const val OPTIONAL_2 = "MRZ.Optional2"
        const val PIN_CODE = "MRZ.PINCode"
        const val PERSONAL_NUMBER = "MRZ.PersonalNumber"
        const val SURNAME = "MRZ.Surname"
        const val TRAVEL_DOC_TYPE = "MRZ.TravelDocType"
        const val TRAVEL_DOC_TYPE_VARIANT = "MRZ.TravelDocTypeVariant"
        const val UNKNOWN = "MRZ.Unknown"
        const val VERSION_NUMBER = "MRZ.VersionNumber"
        const val VISA_OPTIONAL = "MRZ.VisaOptional"
    }

    /**
     * Both constants are "MRZ". getRequiredDocumentType returns DOCUMENT_NORMALIZED_TYPE.
     */
    companion object {
        const val DOCUMENT_NORMALIZED_TYPE = "MRZ"
        const val DOCUMENT_TYPE = "MRZ"
    }
}
