/*
 * Enumerates the screens of the bill flow, one constant per destination.
 */
package de.torrotia.commons.billmanagement.presentation.ui.navigation

enum class BillScreen {
    BillContractSelection,
    BillCreationOverview,
    BillCameraDisclosure,
    Tips,
    BillSubmissionOverview,
}
