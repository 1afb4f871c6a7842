package io.gallero.genericdocument.entity

import io.gallero.genericdocument.entity.FieldProperties.DisplayState

/**
 * Human-readable names and initial display states of generic document fields and
 * (nested) documents, keyed by their model names.
 */
@Suppress("SpellCheckingInspection", "MaxLineLength")
object ModelConstants {
    /**
     * Holds properties per field (name and initial state), such as
     * "MRZ.BirthDate" -> FieldProperties("Birth date", DisplayState.Hidden)
     */
    val fieldProps: Map<String, FieldProperties> = mapOf(
        "MRZ.BirthDate" to FieldProperties("Birth date", DisplayState.Hidden),
        "MRZ.CheckDigitBirthDate" to FieldProperties("Check digit birth date", DisplayState.Hidden),
        "MRZ.CheckDigitDocumentNumber" to FieldProperties(
            "Check digit document number",
            DisplayState.Hidden
        ),
        "MRZ.CheckDigitExpiryDate" to FieldProperties(
            "Check digit expiry date",
            DisplayState.Hidden
        ),
        "MRZ.CheckDigitGeneral" to FieldProperties("Check digit general", DisplayState.Hidden),
        "MRZ.CheckDigitPersonalNumber" to FieldProperties(
            "Check digit personal number",
            DisplayState.Hidden
        ),
        "MRZ.DateOfIssuance" to FieldProperties("Date of issuance", DisplayState.Hidden),
        "MRZ.DocumentNumber" to FieldProperties("Document number", DisplayState.Hidden),
        "MRZ.DocumentTypeCode" to FieldProperties("Document type code", DisplayState.Hidden),
        "MRZ.ExpiryDate" to FieldProperties("Expire date", DisplayState.Hidden),
        "MRZ.Gender" to FieldProperties("Gender", DisplayState.Hidden),
        "MRZ.GivenNames" to FieldProperties("Given names", DisplayState.Hidden),
        "MRZ.IssuingAuthority" to FieldProperties("Issuing authority", DisplayState.Hidden),
        "MRZ.LanguageCode" to FieldProperties("Language code", DisplayState.Hidden),
        "MRZ.Nationality" to FieldProperties("Nationality", DisplayState.Hidden),
        "MRZ.OfficeOfIssuance" to FieldProperties("Office of issuance", DisplayState.Hidden),
        "MRZ.Optional1" to FieldProperties("TD1 Optional field (line 2)", DisplayState.Hidden),
        "MRZ.Optional2" to FieldProperties("TD1 Optional field (line 3)", DisplayState.Hidden),
        "MRZ.PINCode" to FieldProperties("PIN code", DisplayState.Hidden),
        "MRZ.PersonalNumber" to FieldProperties("Personal number", DisplayState.Hidden),
        "MRZ.Surname" to FieldProperties("Surname", DisplayState.Hidden),
        "MRZ.TravelDocType" to FieldProperties("Travel document type", DisplayState.Hidden),
        "MRZ.TravelDocTypeVariant" to FieldProperties(
            "Travel document type variant",
            DisplayState.Hidden
        ),
        "MRZ.Unknown" to FieldProperties("Unknown", DisplayState.Hidden),
        "MRZ.VersionNumber" to FieldProperties("Version number", DisplayState.Hidden),
        "MRZ.VisaOptional" to FieldProperties(
            "MRV-A/MRV-B (Travel Visa) Optional field",
            DisplayState.Hidden,
        ),

        // German ID Card, Front Side
        "DeIdCardFront.BirthDate" to FieldProperties("Birth date", DisplayState.AlwaysVisible),
        "DeIdCardFront.Birthplace" to FieldProperties("Birthplace", DisplayState.AlwaysVisible),
        "DeIdCardFront.CardAccessNumber" to FieldProperties(
            "Card access number",
            DisplayState.AlwaysVisible
        ),
        "DeIdCardFront.ExpiryDate" to FieldProperties("Expiry date", DisplayState.AlwaysVisible),
        "DeIdCardFront.GivenNames" to FieldProperties("Given names", DisplayState.AlwaysVisible),
        "DeIdCardFront.ID" to FieldProperties("Document ID", DisplayState.AlwaysVisible),
        "DeIdCardFront.MaidenName" to FieldProperties(
            "Maiden name",
            DisplayState.VisibleIfNotEmpty
        ),
        "DeIdCardFront.Nationality" to FieldProperties("Nationality", DisplayState.AlwaysVisible),
        "DeIdCardFront.Photo" to FieldProperties("Photo image", DisplayState.AlwaysVisible),
        "DeIdCardFront.Signature" to FieldProperties("Signature image", DisplayState.AlwaysVisible),
        "DeIdCardFront.Surname" to FieldProperties("Surname", DisplayState.AlwaysVisible),

        // German ID Card, Back Side
        "DeIdCardBack.Address" to FieldProperties("Address", DisplayState.AlwaysVisible),
        "DeIdCardBack.EyeColor" to FieldProperties("Eye color", DisplayState.Hidden),
        "DeIdCardBack.Height" to FieldProperties("Height", DisplayState.Hidden),
        "DeIdCardBack.IssueDate" to FieldProperties("Issue date", DisplayState.AlwaysVisible),
        "DeIdCardBack.IssuingAuthority" to FieldProperties(
            "Issuing authority",
            DisplayState.AlwaysVisible
        ),
        "DeIdCardBack.Pseudonym" to FieldProperties(
            "Pseudonym",
            DisplayState.Hidden
        ),
        "DeIdCardBack.RawMRZ" to FieldProperties(
            "Raw MRZ text value",
            DisplayState.AlwaysVisible
        ),

        // German Travel Passport
        "DePassport.BirthDate" to FieldProperties("Birth date", DisplayState.AlwaysVisible),
        "DePassport.Birthplace" to FieldProperties("Birthplace", DisplayState.AlwaysVisible),
        "DePassport.CountryCode" to FieldProperties("Country code", DisplayState.Hidden),
        "DePassport.ExpiryDate" to FieldProperties("Expiry date", DisplayState.Hidden),
        "DePassport.Gender" to FieldProperties("Gender", DisplayState.Hidden),
        "DePassport.GivenNames" to FieldProperties("Given names", DisplayState.AlwaysVisible),
        "DePassport.ID" to FieldProperties("Document ID", DisplayState.AlwaysVisible),
        "DePassport.IssueDate" to FieldProperties("Issue date", DisplayState.AlwaysVisible),
        "DePassport.IssuingAuthority" to FieldProperties(
            "Issuing authority",
            DisplayState.AlwaysVisible
        ),
        "DePassport.MaidenName" to FieldProperties("Maiden name", DisplayState.AlwaysVisible),
        "DePassport.Nationality" to FieldProperties("Nationality", DisplayState.AlwaysVisible),
        "DePassport.PassportType" to FieldProperties("Passport type", DisplayState.Hidden),
        "DePassport.Photo" to FieldProperties("Photo image", DisplayState.AlwaysVisible),
        "DePassport.RawMRZ" to FieldProperties(
            "Raw MRZ text value",
            DisplayState.AlwaysVisible
        ),
        "DePassport.Signature" to FieldProperties("Signature image", DisplayState.Hidden),
        "DePassport.Surname" to FieldProperties("Surname", DisplayState.AlwaysVisible),

        // German Driver License, Front Side
        "DeDriverLicenseFront.BirthDate" to FieldProperties(
            "Birth date",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseFront.Birthplace" to FieldProperties(
            "Birthplace",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseFront.ExpiryDate" to FieldProperties(
            "Expiry date",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseFront.GivenNames" to FieldProperties(
            "Given names",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseFront.ID" to FieldProperties(
            "Document ID",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseFront.IssueDate" to FieldProperties(
            "Issue date",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseFront.IssuingAuthority" to FieldProperties(
            "Issuing authority",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseFront.LicenseCategories" to FieldProperties(
            "Driver's license categories",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseFront.Photo" to FieldProperties("Photo image", DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.Signature" to FieldProperties(
            "Signature image",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseFront.Surname" to FieldProperties("Surname", DisplayState.AlwaysVisible),

        // German Driver License, Back Side
        "DeDriverLicenseBack.Restrictions" to FieldProperties(
            "Driver's license restrictions", // overall (root)
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseBack.Category.Restrictions" to FieldProperties(
            "Restrictions",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseBack.Category.ValidFrom" to FieldProperties(
            "Valid from",
            DisplayState.AlwaysVisible
        ),
        "DeDriverLicenseBack.Category.ValidUntil" to FieldProperties(
            "Valid until",
            DisplayState.AlwaysVisible
        ),

        // German Residence Permit (Aufenthaltstitel), Front Side
        "DeResidencePermitFront.BirthDate" to FieldProperties(
            "Birth date",
            DisplayState.Hidden
        ),
        "DeResidencePermitFront.CardAccessNumber" to FieldProperties(
            "Card access number",
            DisplayState.AlwaysVisible
        ),
        "DeResidencePermitFront.ExpiryDate" to FieldProperties(
            "Expiry date",
            DisplayState.AlwaysVisible
        ),
        "DeResidencePermitFront.Gender" to FieldProperties("Gender", DisplayState.Hidden),
        "DeResidencePermitFront.GivenNames" to FieldProperties(
            "Given names (Name, row 2)",
            DisplayState.AlwaysVisible
        ),
        "DeResidencePermitFront.ID" to FieldProperties("Document ID", DisplayState.AlwaysVisible),
        "DeResidencePermitFront.Nationality" to FieldProperties(
            "Nationality",
            DisplayState.Hidden
        ),
        "DeResidencePermitFront.Photo" to FieldProperties("Photo image", DisplayState.AlwaysVisible),
        "DeResidencePermitFront.PlaceOfIssue" to FieldProperties(
            "Place of issue",
            DisplayState.Hidden
        ),
        "DeResidencePermitFront.Remarks" to FieldProperties("Remarks", DisplayState.AlwaysVisible),
        "DeResidencePermitFront.Signature" to FieldProperties(
            "Signature image",
            DisplayState.AlwaysVisible
        ),
        "DeResidencePermitFront.Surname" to FieldProperties(
            "Surname (Name, row 1)",
            DisplayState.AlwaysVisible
        ),
        "DeResidencePermitFront.TitleType" to FieldProperties(
            "Title type",
            DisplayState.AlwaysVisible
        ),
        "DeResidencePermitFront.ValidFrom" to FieldProperties(
            "Valid from date",
            DisplayState.AlwaysVisible
        ),

        // German Residence Permit (Aufenthaltstitel), Back Side
        "DeResidencePermitBack.Address" to FieldProperties("Address", DisplayState.AlwaysVisible),
        "DeResidencePermitBack.BirthDate" to FieldProperties("Birth date", DisplayState.Hidden),
        "DeResidencePermitBack.Birthplace" to FieldProperties(
            "Birthplace",
            DisplayState.AlwaysVisible
        ),
        "DeResidencePermitBack.EyeColor" to FieldProperties(
            "Eye color",
            DisplayState.AlwaysVisible
        ),
        "DeResidencePermitBack.Gender" to FieldProperties("Gender", DisplayState.Hidden),
        "DeResidencePermitBack.Height" to FieldProperties("Height", DisplayState.AlwaysVisible),
        "DeResidencePermitBack.IssuingAuthority" to FieldProperties(
            "Issuing authority",
            DisplayState.AlwaysVisible
        ),
        "DeResidencePermitBack.Nationality" to FieldProperties("Nationality", DisplayState.Hidden),
        "DeResidencePermitBack.RawMRZ" to FieldProperties(
            "Raw MRZ text value",
            DisplayState.AlwaysVisible
        ),
        "DeResidencePermitBack.Remarks" to FieldProperties("Remarks", DisplayState.Hidden),

        // European Health Insurance Card
        "EuropeanHealthInsuranceCard.Barcode" to FieldProperties(
            "Barcode image",
            DisplayState.AlwaysVisible
        ),
        "EuropeanHealthInsuranceCard.BirthDate" to FieldProperties(
            "Birth date",
            DisplayState.AlwaysVisible
        ),
        "EuropeanHealthInsuranceCard.CardNumber" to FieldProperties(
            "Card number",
            DisplayState.AlwaysVisible
        ),
        "EuropeanHealthInsuranceCard.CountryCode" to FieldProperties(
            "Country code",
            DisplayState.AlwaysVisible
        ),
        "EuropeanHealthInsuranceCard.ExpiryDate" to FieldProperties(
            "Expiry date",
            DisplayState.AlwaysVisible
        ),
        "EuropeanHealthInsuranceCard.GivenNames" to FieldProperties(
            "Given names",
            DisplayState.AlwaysVisible
        ),
        "EuropeanHealthInsuranceCard.IssuerName" to FieldProperties(
            "Issuer name",
            DisplayState.AlwaysVisible
        ),
        "EuropeanHealthInsuranceCard.IssuerNumber" to FieldProperties(
            "Issuer number",
            DisplayState.AlwaysVisible
        ),
        "EuropeanHealthInsuranceCard.PersonalNumber" to FieldProperties(
            "Personal number",
            DisplayState.AlwaysVisible
        ),
        "EuropeanHealthInsuranceCard.Signature" to FieldProperties(
            "Signature image",
            DisplayState.AlwaysVisible
        ),
        "EuropeanHealthInsuranceCard.Surname" to FieldProperties(
            "Surname",
            DisplayState.AlwaysVisible
        ),

        // German Health Insurance Card, front side
        "DeHealthInsuranceCardFront.CardAccessNumber" to FieldProperties(
            "Card access number",
            DisplayState.AlwaysVisible
        ),
        "DeHealthInsuranceCardFront.IssuerName" to FieldProperties(
            "Issuer name",
            DisplayState.AlwaysVisible
        ),
        "DeHealthInsuranceCardFront.IssuerNumber" to FieldProperties(
            "Issuer number",
            DisplayState.AlwaysVisible
        ),
        "DeHealthInsuranceCardFront.Name" to FieldProperties(
            "Name",
            DisplayState.AlwaysVisible
        ),
        "DeHealthInsuranceCardFront.PersonalNumber" to FieldProperties(
            "Personal number",
            DisplayState.AlwaysVisible
        ),
    )

    /**
     * Holds properties per (nested) document or category (name), such as
     * "DeDriverLicenseBack.Categories.A1" -> DocumentProperties("A1")
     */
    val docProps: Map<String, DocumentProperties> = mapOf(
        // MRZ Fields
        "MRZ" to DocumentProperties("MRZ Fields"),

        // German ID Card, Front/Back Side
        "DeIdCardFront" to DocumentProperties("German ID Card, Front Side"),
        "DeIdCardBack" to DocumentProperties("German ID Card, Back Side"),

        // German Travel Passport
        "DePassport" to DocumentProperties("German Travel Passport"),

        // German Driver License, Front/Back Side
        "DeDriverLicenseFront" to DocumentProperties("German Driver License, Front Side"),
        "DeDriverLicenseBack" to DocumentProperties("German Driver License, Back Side"),
        "DeDriverLicenseBack.Categories" to DocumentProperties("Categories"),
        "DeDriverLicenseBack.Categories.A" to DocumentProperties("A"),
        "DeDriverLicenseBack.Categories.A1" to DocumentProperties("A1"),
        "DeDriverLicenseBack.Categories.A2" to DocumentProperties("A2"),
        "DeDriverLicenseBack.Categories.AM" to DocumentProperties("AM"),
        "DeDriverLicenseBack.Categories.B" to DocumentProperties("B"),
        "DeDriverLicenseBack.Categories.B1" to DocumentProperties("B1"),
        "DeDriverLicenseBack.Categories.BE" to DocumentProperties("BE"),
        "DeDriverLicenseBack.Categories.C" to DocumentProperties("C"),
        "DeDriverLicenseBack.Categories.C1" to DocumentProperties("C1"),
        "DeDriverLicenseBack.Categories.C1E" to DocumentProperties("C1E"),
        "DeDriverLicenseBack.Categories.CE" to DocumentProperties("CE"),
        "DeDriverLicenseBack.Categories.D" to DocumentProperties("D"),
        "DeDriverLicenseBack.Categories.D1" to DocumentProperties("D1"),
        "DeDriverLicenseBack.Categories.D1E" to DocumentProperties("D1E"),
        "DeDriverLicenseBack.Categories.DE" to DocumentProperties("DE"),
        "DeDriverLicenseBack.Categories.L" to DocumentProperties("L"),
        "DeDriverLicenseBack.Categories.T" to DocumentProperties("T"),

        // German Residence Permit (Aufenthaltstitel), Front/Back Side
        "DeResidencePermitFront" to DocumentProperties("German Residence Permit (Aufenthaltstitel), Front Side"),
        "DeResidencePermitBack" to DocumentProperties("German Residence Permit (Aufenthaltstitel), Back Side"),

        // European Health Insurance Card
        "EuropeanHealthInsuranceCard" to DocumentProperties("European Health Insurance Card"),

        // German Health Insurance Card, front side
        "DeHealthInsuranceCardFront" to DocumentProperties("German Health Insurance Card, Front Side"),
    )
}
