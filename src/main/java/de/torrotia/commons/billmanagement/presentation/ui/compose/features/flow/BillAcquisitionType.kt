/*
 * Ties each way of acquiring a bill to a view resource ID and finds the entry again from such an
 * ID.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow

import androidx.annotation.IdRes
import de.torrotia.commons.billmanagement.R

enum class BillAcquisitionType(@get:IdRes val identifier: Int) {
    Camera(R.id.bill_acquisition_camera),
    CameraRoll(R.id.bill_acquisition_camera_roll),
    PdfDocument(R.id.bill_acquisition_pdf_document);

    companion object {
        /**
         * The lookup map is built once from all entries, and any ID that is not among them yields
         * null.
         */
        private val types = BillAcquisitionType.values().associateBy { it.identifier }
        fun getByIdentifierOrNull(identifier: Int): BillAcquisitionType? = types[identifier]
    }
}
