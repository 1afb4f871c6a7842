package io.gallero.mcscanner.model

/**
 * Code n in CheckBox.checkboxTypeFromInt gives the constant at ordinal n, with McBoxUnknown at 0
 * serving as the fallback for unmapped codes.
 */
enum class CheckBoxType {
    McBoxUnknown,
    McBoxWorkAccident,
    McBoxAssignedToAccidentInsuranceDoctor,
    McBoxInitialCertificate,
    McBoxRenewedCertificate,
    McBoxInsuredPayCase,
    McBoxFinalCertificate,
    McBoxRequiresCareYes,
    McBoxRequiresCareNo,
    McBoxAccidentYes,
    McBoxAccidentNo,
    McBoxOtherAccident,
    McBoxEntitlementToContinuedPaymentYes,
    McBoxEntitlementToContinuedPaymentNo,
    McBoxSickPayWasClaimedNo,
    McBoxSickPayWasClaimedYes,
    McBoxSingleParentNo,
    McBoxSingleParentYes
}
