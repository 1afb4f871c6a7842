/*
 * Gives typed access to the fields of a generic document of type DeIdCardBack and to its MRZ child
 * document. Fields are looked up by plain name while the object is constructed. The issue date and
 * the MRZ child must be present, while the rest may be absent. NormalizedFieldNames gives the
 * names prefixed by the document type.
 */
package io.gallero.genericdocument.entity

/**
 * German ID Card Back Side.
 */
class DeIdCardBack(document: GenericDocument) : GenericDocumentWrapper(document) {

    companion object {
        const val DOCUMENT_TYPE: String = "DeIdCardBack"
        const val DOCUMENT_NORMALIZED_TYPE: String = "DeIdCardBack"
    }

    override fun getRequiredDocumentType(): String
        = DOCUMENT_TYPE

    object FieldNames {
        const val ADDRESS = "Address"
        const val EYE_COLOR = "EyeColor"
        const val HEIGHT = "Height"
        const val ISSUE_DATE = "IssueDate"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val PSEUDONYM = "Pseudonym"
        const val RAW_MRZ = "RawMRZ"
    }

    object NormalizedFieldNames {
        const val ADDRESS = "$DOCUMENT_TYPE.${FieldNames.ADDRESS}"
        const val EYE_COLOR = "$DOCUMENT_TYPE.${FieldNames.EYE_COLOR}"
        const val HEIGHT = "$DOCUMENT_TYPE.${FieldNames.HEIGHT}"
        const val ISSUE_DATE = "$DOCUMENT_TYPE.${FieldNames.ISSUE_DATE}"
        const val ISSUING_AUTHORITY = "$DOCUMENT_TYPE.${FieldNames.ISSUING_AUTHORITY}"
        const val PSEUDONYM = "$DOCUMENT_TYPE.${FieldNames.PSEUDONYM}"
        const val RAW_MRZ = "$DOCUMENT_TYPE.${FieldNames.RAW_MRZ}"
    }

    val address = with(document.fieldByTypeName(FieldNames.ADDRESS)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val eyeColor = with(document.fieldByTypeName(FieldNames.EYE_COLOR)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    val height = with(document.fieldByTypeName(FieldNames.HEIGHT)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    /**
     * The issue date is required: a null lookup makes !! throw NullPointerException, which ends
     * construction.
     */
    val issueDate = with(document.fieldByTypeName(FieldNames.ISSUE_DATE)!!) { ValidatedTextFieldWrapper(this) }
    val issuingAuthority = with(document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    /**
     * Pseudonym becomes null when the field is missing, rather than going through the factory.
     */
    val pseudonym = with(document.fieldByTypeName(FieldNames.PSEUDONYM)) { if (this != null) TextFieldWrapper(this) else null }
    val rawMRZ = with(document.fieldByTypeName(FieldNames.RAW_MRZ)) { TextFieldWrapperFactory.createTextFieldWrapper(this, this) }
    /**
     * The MRZ part is a child document found by its document type, not a field. It is wrapped in
     * MRZ and must exist, or !! throws.
     */
    val mrz = with(document.childByDocumentType("MRZ")!!) { MRZ(this) }
}
