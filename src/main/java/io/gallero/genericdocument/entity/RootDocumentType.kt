/*
 * Enumerates the root document types to scan, each holding a GenericDocument.Type built from its
 * own name passed three times. The companion object lists the constants, so callers can iterate
 * over every root type.
 */
package io.gallero.genericdocument.entity

/**
 * Captures knowledge of top-level (root) document types to be scanned.
 *
 * @property type generic document type of this root document.
 */
enum class RootDocumentType(val type: GenericDocument.Type) {
    /**
     * Each name also appears as a key in ModelConstants.docProps, which maps, for example, "MRZ"
     * to the label "MRZ Fields".
     */
    MRZ(GenericDocument.Type("MRZ", "MRZ", "MRZ")),
    DeIdCardFront(
        GenericDocument.Type(
            "DeIdCardFront",
            "DeIdCardFront",
            "DeIdCardFront",
        )
    ),
    DeIdCardBack(GenericDocument.Type("DeIdCardBack", "DeIdCardBack", "DeIdCardBack")),
    DePassport(GenericDocument.Type("DePassport", "DePassport", "DePassport")),
    DeDriverLicenseFront(
        GenericDocument.Type("DeDriverLicenseFront", "DeDriverLicenseFront", "DeDriverLicenseFront")
    ),
    DeDriverLicenseBack(
        GenericDocument.Type("DeDriverLicenseBack", "DeDriverLicenseBack", "DeDriverLicenseBack")
    ),
    DeResidencePermitFront(
        GenericDocument.Type(
            "DeResidencePermitFront",
            "DeResidencePermitFront",
            "DeResidencePermitFront"
        )
    ),
    DeResidencePermitBack(
        GenericDocument.Type(
            "DeResidencePermitBack",
            "DeResidencePermitBack",
            "DeResidencePermitBack"
        )
    ),
    EuropeanHealthInsuranceCard(
        GenericDocument.Type(
            "EuropeanHealthInsuranceCard",
            "EuropeanHealthInsuranceCard",
            "EuropeanHealthInsuranceCard",
        ),
    ),
    /**
     * The semicolon after the last constant is required because the enum body goes on with a
     * companion object.
     */
    DeHealthInsuranceCardFront(
        GenericDocument.Type(
            "DeHealthInsuranceCardFront",
            "DeHealthInsuranceCardFront",
            "DeHealthInsuranceCardFront",
        ),
    );

    companion object {
        /**
         * The list is written out by hand with all ten constants in declaration order, so a new
         * constant must be added here too or it is left out.
         */
        val ALL_TYPES = listOf(
            MRZ,
            DeIdCardFront,
            DeIdCardBack,
            DePassport,
            DeDriverLicenseFront,
            DeDriverLicenseBack,
            DeResidencePermitFront,
            DeResidencePermitBack,
            EuropeanHealthInsuranceCard,
            DeHealthInsuranceCardFront,
        )
    }
}
