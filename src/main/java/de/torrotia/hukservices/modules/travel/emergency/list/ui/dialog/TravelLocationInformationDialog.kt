/*
 * Shows a scrollable alert dialog that asks the user to confirm travel location information. The
 * title, message and button labels are applied in onCreate. Pressing submit records the
 * confirmation in the view model and then opens EmergencyActivity, while the cancel override adds
 * no action of its own.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.ui.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import de.torrotia.hukservices.modules.travel.emergency.list.ui.EmergencyActivity
import de.torrotia.hukservices.modules.travel.menu.viewodel.TravelLocationInformationViewModel
import de.torrotia.mobile.R
import de.torrotia.myhealth.uikit.presentation.dialog.ScrollableAlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration

class TravelLocationInformationDialog : ScrollableAlertDialog() {

    companion object {
        const val TAG = "TravelLocationInformationDialog"
    }

    /**
     * viewModels() scopes this view model to the dialog fragment itself, so it is not shared with
     * the hosting activity.
     */
    private val viewModel: TravelLocationInformationViewModel by viewModels()

    override fun onButtonCancelClick() {
        // Nothing
    }

    override fun onButtonSubmitClick() {
        viewModel.setLocationInformationConfirmed()
        // If the fragment is detached, context is null: the confirmation is still recorded, but no
        // activity is started.
        context?.let {
            EmergencyActivity.start(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString needs an attached context, which onCreate guarantees because it runs after the
        // fragment is attached.
        applyConfiguration(
            AlertDialogConfiguration(
                titleRessource = R.string.travel_information_location_title,
                message = getString(R.string.travel_information_location_summary),
                submitLabel = R.string.travel_information_location_confirm_title,
                cancelLabel = R.string.common_label_cancel
            )
        )
    }
}
