/*
 * Wraps a generic document of the back-side residence permit type, resolving each field by its
 * FieldNames key when the object is built. Address, birthplace, eye color, height, issuing
 * authority and raw MRZ are required and use !!, as does the MRZ child document. Birth date,
 * gender, nationality and remarks may be absent, and their properties then stay null.
 */
package io.gallero.genericdocument.entity

class DeResidencePermitBack(document: GenericDocument) : GenericDocumentWrapper(document) {

    val address = TextFieldWrapper(document.fieldByTypeName(FieldNames.ADDRESS)!!)
    /**
     * The birth date is a validated text field but is optional on this side, so unlike
     * DePassport.birthDate it can be null.
     */
    val birthDate = document.fieldByTypeName(FieldNames.BIRTH_DATE)?.let { ValidatedTextFieldWrapper(it) }
    val birthplace = TextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTHPLACE)!!)
    val eyeColor = TextFieldWrapper(document.fieldByTypeName(FieldNames.EYE_COLOR)!!)
    val gender = document.fieldByTypeName(FieldNames.GENDER)?.let { TextFieldWrapper(it) }
    val height = TextFieldWrapper(document.fieldByTypeName(FieldNames.HEIGHT)!!)
    val issuingAuthority = TextFieldWrapper(document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY)!!)
    val nationality = document.fieldByTypeName(FieldNames.NATIONALITY)?.let { TextFieldWrapper(it) }
    val rawMRZ = TextFieldWrapper(document.fieldByTypeName(FieldNames.RAW_MRZ)!!)
    val remarks = document.fieldByTypeName(FieldNames.REMARKS)?.let { TextFieldWrapper(it) }
    /**
     * Construction throws a NullPointerException when no child document of type "MRZ" exists, even
     * if every required field is present.
     */
    val mrz = MRZ(document.childByDocumentType("MRZ")!!)

    override fun getRequiredDocumentType(): String = DOCUMENT_NORMALIZED_TYPE

    companion object {
        const val DOCUMENT_NORMALIZED_TYPE = "DeResidencePermitBack"
        const val DOCUMENT_TYPE = "DeResidencePermitBack"
    }

    object FieldNames {
        const val ADDRESS = "Address"
        const val BIRTH_DATE = "BirthDate"
        const val BIRTHPLACE = "Birthplace"
        const val EYE_COLOR = "EyeColor"
        const val GENDER = "Gender"
        const val HEIGHT = "Height"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val NATIONALITY = "Nationality"
        const val RAW_MRZ = "RawMRZ"
        const val REMARKS = "Remarks"
    }

    /**
     * Each entry is the type name, a dot and the field name, for example "DeResidencePermitBack" +
     * "." + "Height" gives "DeResidencePermitBack.Height".
     */
    object NormalizedFieldNames {
        const val ADDRESS = "DeResidencePermitBack.Address"
        const val BIRTH_DATE = "DeResidencePermitBack.BirthDate"
        const val BIRTHPLACE = "DeResidencePermitBack.Birthplace"
        const val EYE_COLOR = "DeResidencePermitBack.EyeColor"
        const val GENDER = "DeResidencePermitBack.Gender"
        const val HEIGHT = "DeResidencePermitBack.Height"
        const val ISSUING_AUTHORITY = "DeResidencePermitBack.IssuingAuthority"
        const val NATIONALITY = "DeResidencePermitBack.Nationality"
        const val RAW_MRZ = "DeResidencePermitBack.RawMRZ"
        const val REMARKS = "DeResidencePermitBack.Remarks"
    }
}
