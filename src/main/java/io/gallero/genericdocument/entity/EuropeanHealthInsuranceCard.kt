/*
 * Presents a generic document of the EuropeanHealthInsuranceCard type as typed properties, each
 * resolved once at construction by looking up its short type name in the wrapped document. Barcode
 * and signature stay plain nullable wrappers, birth and expiry date become validated text
 * wrappers, and every other text field is built through the factory. Construction throws a
 * NullPointerException when the birth date or expiry date field is absent, so both must exist in
 * the document before it is wrapped.
 */
package io.gallero.genericdocument.entity

/**
 * European Health Insurance Cards (document normalized type *EuropeanHealthInsuranceCard*).
 */
class EuropeanHealthInsuranceCard(
        document: GenericDocument
) : GenericDocumentWrapper(document) {

    /** Barcode raw data. */
    val barcode: FieldWrapper? = document.fieldByTypeName(FieldNames.BARCODE)?.let(::FieldWrapper)

    /** Date of birth. */
    val birthDate: ValidatedTextFieldWrapper = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTH_DATE)!!)

    /** Card number. */
    val cardNumber: TextFieldWrapper = document.fieldByTypeName(FieldNames.CARD_NUMBER).let {
        // The possibly null field is passed as both factory arguments, so the factory decides how
        // a missing card number is represented; the property itself is declared non-null.
        TextFieldWrapperFactory.createTextFieldWrapper(it, it)
    }

    /** Country code. */
    val countryCode: TextFieldWrapper = document.fieldByTypeName(FieldNames.COUNTRY_CODE).let {
        TextFieldWrapperFactory.createTextFieldWrapper(it, it)
    }

    /** Expiry date of card. */
    val expiryDate: ValidatedTextFieldWrapper = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!)

    /** Given names. */
    val givenNames: TextFieldWrapper = document.fieldByTypeName(FieldNames.GIVEN_NAMES).let {
        TextFieldWrapperFactory.createTextFieldWrapper(it, it)
    }

    /** Issuer name. */
    val issuerName: TextFieldWrapper = document.fieldByTypeName(FieldNames.ISSUER_NAME).let {
        TextFieldWrapperFactory.createTextFieldWrapper(it, it)
    }

    /** Issuer number. */
    val issuerNumber: TextFieldWrapper = document.fieldByTypeName(FieldNames.ISSUER_NUMBER).let {
        TextFieldWrapperFactory.createTextFieldWrapper(it, it)
    }

    /** Personal number. */
    val personalNumber: TextFieldWrapper = document.fieldByTypeName(FieldNames.PERSONAL_NUMBER).let {
        TextFieldWrapperFactory.createTextFieldWrapper(it, it)
    }

    /** Signature image. */
    val signature: FieldWrapper? = document.fieldByTypeName(FieldNames.SIGNATURE)?.let(::FieldWrapper)

    /** Surname. */
    val surname: TextFieldWrapper = document.fieldByTypeName(FieldNames.SURNAME).let {
        TextFieldWrapperFactory.createTextFieldWrapper(it, it)
    }

    /**
     * The string returned here is the same as DOCUMENT_TYPE, so the required type and the document
     * type cannot differ.
     */
    override fun getRequiredDocumentType(): String
        = DOCUMENT_NORMALIZED_TYPE

    companion object {

        /**
         * Type of this document.
         */
        const val DOCUMENT_TYPE = "EuropeanHealthInsuranceCard"

        /** Alias for [DOCUMENT_TYPE]. */
        const val DOCUMENT_NORMALIZED_TYPE = DOCUMENT_TYPE
    }

    /**
     * These short names are the keys passed to fieldByTypeName in the initializers above, so each
     * must match the field's type name exactly as it appears in the document.
     */
    object FieldNames {
        const val BARCODE = "Barcode"
        const val BIRTH_DATE = "BirthDate"
        const val CARD_NUMBER = "CardNumber"
        const val COUNTRY_CODE = "CountryCode"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GIVEN_NAMES = "GivenNames"
        const val ISSUER_NAME = "IssuerName"
        const val ISSUER_NUMBER = "IssuerNumber"
        const val PERSONAL_NUMBER = "PersonalNumber"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    /**
     * Each normalized name is the document type, a dot, then the short name; for example,
     * BirthDate becomes EuropeanHealthInsuranceCard.BirthDate.
     */
    object NormalizedFieldNames {
        const val BARCODE = "EuropeanHealthInsuranceCard.Barcode"
        const val BIRTH_DATE = "EuropeanHealthInsuranceCard.BirthDate"
        const val CARD_NUMBER = "EuropeanHealthInsuranceCard.CardNumber"
        const val COUNTRY_CODE = "EuropeanHealthInsuranceCard.CountryCode"
        const val EXPIRY_DATE = "EuropeanHealthInsuranceCard.ExpiryDate"
        const val GIVEN_NAMES = "EuropeanHealthInsuranceCard.GivenNames"
        const val ISSUER_NAME = "EuropeanHealthInsuranceCard.IssuerName"
        const val ISSUER_NUMBER = "EuropeanHealthInsuranceCard.IssuerNumber"
        const val PERSONAL_NUMBER = "EuropeanHealthInsuranceCard.PersonalNumber"
        const val SIGNATURE = "EuropeanHealthInsuranceCard.Signature"
        const val SURNAME = "EuropeanHealthInsuranceCard.Surname"
    }
}
