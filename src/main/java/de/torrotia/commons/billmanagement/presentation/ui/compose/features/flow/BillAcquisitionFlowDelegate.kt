/*
 * Callbacks for closing the acquisition flow or choosing an acquisition type.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow

interface BillAcquisitionFlowDelegate {
    fun onBillAcquisitionFlowClosed()
    fun onBillAcquisitionTypeSelected(type: BillAcquisitionType)
}
