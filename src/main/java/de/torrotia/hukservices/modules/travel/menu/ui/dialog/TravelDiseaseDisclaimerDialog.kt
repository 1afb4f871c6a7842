/*
 * Disclaimer dialog shown before the disease travel screens. It configures the scrollable alert
 * with the disease disclaimer title, text and next and cancel labels, and submitting hands off to
 * DiseaseActivity.start. Cancel adds nothing beyond the base dialog's own handling.
 */
package de.torrotia.hukservices.modules.travel.menu.ui.dialog

import android.os.Bundle

import de.torrotia.mobile.R
import de.torrotia.myhealth.travel.disease.presentation.ui.DiseaseActivity
import de.torrotia.myhealth.uikit.presentation.dialog.ScrollableAlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration

class TravelDiseaseDisclaimerDialog : ScrollableAlertDialog() {

    companion object {
        const val TAG = "TravelDiseaseDisclaimerDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyConfiguration(
            configuration = AlertDialogConfiguration(
                titleRessource = R.string.travel_disclaimer_disease_title,
                message = getString(R.string.travel_disclaimer_disease_summary),
                submitLabel = R.string.common_label_next,
                cancelLabel = R.string.common_label_cancel
            )
        )
    }

    override fun onButtonSubmitClick() {
        // The start is skipped when the dialog has no host activity.
        activity?.let { DiseaseActivity.start(it) }
    }

    override fun onButtonCancelClick() {
    }
}
