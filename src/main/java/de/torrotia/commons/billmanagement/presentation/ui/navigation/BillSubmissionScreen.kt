/*
 * Enumerates the three screens of the bill submission flow as constants.
 */
package de.torrotia.commons.billmanagement.presentation.ui.navigation

enum class BillSubmissionScreen {
    BillSubmissionOverview,
    BillContractSelection,
    BillCorporationPartnerConsent,
}
