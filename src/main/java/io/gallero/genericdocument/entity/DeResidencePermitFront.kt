/*
 * Wraps a generic document of the front-side residence permit type, turning each field found by
 * its FieldNames key into a typed wrapper at construction time. Dates go into
 * ValidatedTextFieldWrapper, photo and signature into FieldWrapper, and the rest into
 * TextFieldWrapper. Unlike the back side and the passport, this class reads no MRZ child document.
 */
package io.gallero.genericdocument.entity

class DeResidencePermitFront(document: GenericDocument) : GenericDocumentWrapper(document) {

    /**
     * Birth date, gender, nationality, place of issue and valid-from are optional, and a missing
     * field yields null. The other properties use !! and throw a NullPointerException during
     * construction if their field is absent.
     */
    val birthDate = document.fieldByTypeName(FieldNames.BIRTH_DATE)?.let { ValidatedTextFieldWrapper(it) }
    val cardAccessNumber = TextFieldWrapper(document.fieldByTypeName(FieldNames.CARD_ACCESS_NUMBER)!!)
    val expiryDate = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!)
    val gender = document.fieldByTypeName(FieldNames.GENDER)?.let { TextFieldWrapper(it) }
    val givenNames = TextFieldWrapper(document.fieldByTypeName(FieldNames.GIVEN_NAMES)!!)
    val id = TextFieldWrapper(document.fieldByTypeName(FieldNames.ID)!!)
    val nationality = document.fieldByTypeName(FieldNames.NATIONALITY)?.let { TextFieldWrapper(it) }
    val photo = FieldWrapper(document.fieldByTypeName(FieldNames.PHOTO)!!)
    val placeOfIssue = document.fieldByTypeName(FieldNames.PLACE_OF_ISSUE)?.let { TextFieldWrapper(it) }
    /**
     * Remarks are required on this side, while the back side treats them as optional, so the same
     * field name differs in nullability between the two classes.
     */
    val remarks = TextFieldWrapper(document.fieldByTypeName(FieldNames.REMARKS)!!)
    val signature = FieldWrapper(document.fieldByTypeName(FieldNames.SIGNATURE)!!)
    val surname = TextFieldWrapper(document.fieldByTypeName(FieldNames.SURNAME)!!)
    val titleType = TextFieldWrapper(document.fieldByTypeName(FieldNames.TITLE_TYPE)!!)
    /**
     * Valid-from is the only date here that is both validated and optional, whereas the expiry
     * date above is required.
     */
    val validFrom = document.fieldByTypeName(FieldNames.VALID_FROM)?.let { ValidatedTextFieldWrapper(it) }

    /**
     * Returns DOCUMENT_NORMALIZED_TYPE, which is identical to DOCUMENT_TYPE for this class.
     */
    override fun getRequiredDocumentType(): String = DOCUMENT_NORMALIZED_TYPE

    companion object {
        const val DOCUMENT_NORMALIZED_TYPE = "DeResidencePermitFront"
        const val DOCUMENT_TYPE = "DeResidencePermitFront"
    }

    object FieldNames {
        const val BIRTH_DATE = "BirthDate"
        const val CARD_ACCESS_NUMBER = "CardAccessNumber"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GENDER = "Gender"
        const val GIVEN_NAMES = "GivenNames"
        const val ID = "ID"
        const val NATIONALITY = "Nationality"
        const val PHOTO = "Photo"
        const val PLACE_OF_ISSUE = "PlaceOfIssue"
        const val REMARKS = "Remarks"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
        const val TITLE_TYPE = "TitleType"
        const val VALID_FROM = "ValidFrom"
    }

    /**
     * Each entry joins the type name and the FieldNames value with a dot, so CARD_ACCESS_NUMBER
     * becomes "DeResidencePermitFront" + "." + "CardAccessNumber".
     */
    object NormalizedFieldNames {
        const val BIRTH_DATE = "DeResidencePermitFront.BirthDate"
        const val CARD_ACCESS_NUMBER = "DeResidencePermitFront.CardAccessNumber"
        const val EXPIRY_DATE = "DeResidencePermitFront.ExpiryDate"
        const val GENDER = "DeResidencePermitFront.Gender"
        const val GIVEN_NAMES = "DeResidencePermitFront.GivenNames"
        const val ID = "DeResidencePermitFront.ID"
        const val NATIONALITY = "DeResidencePermitFront.Nationality"
        const val PHOTO = "DeResidencePermitFront.Photo"
        const val PLACE_OF_ISSUE = "DeResidencePermitFront.PlaceOfIssue"
        const val REMARKS = "DeResidencePermitFront.Remarks"
        const val SIGNATURE = "DeResidencePermitFront.Signature"
        const val SURNAME = "DeResidencePermitFront.Surname"
        const val TITLE_TYPE = "DeResidencePermitFront.TitleType"
        const val VALID_FROM = "DeResidencePermitFront.ValidFrom"
    }
}
