/*
 * Disclaimer dialog shown before the country travel screens. It fills the scrollable alert with
 * the country disclaimer title and text plus next and cancel labels, and its submit opens
 * CountryActivity from the host activity. Cancel adds no behaviour of its own.
 */
package de.torrotia.hukservices.modules.travel.menu.ui.dialog

import android.content.Intent
import android.os.Bundle

import de.torrotia.mobile.R
import de.torrotia.myhealth.travel.country.presentation.ui.list.CountryActivity
import de.torrotia.myhealth.uikit.presentation.dialog.ScrollableAlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration

class TravelCountryDisclaimerDialog : ScrollableAlertDialog() {

    companion object {
        const val TAG = "TravelCountryDisclaimerDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The configuration is applied after super.onCreate, so getString can resolve the summary
        // text from the attached context.
        applyConfiguration(
            configuration = AlertDialogConfiguration(
                titleRessource = R.string.travel_disclaimer_country_title,
                message = getString(R.string.travel_disclaimer_country_summary),
                submitLabel = R.string.common_label_next,
                cancelLabel = R.string.common_label_cancel
            )
        )
    }

    override fun onButtonSubmitClick() {
        // If the dialog is no longer attached, activity is null and nothing is started.
        activity?.startActivity(Intent(activity, CountryActivity::class.java))
    }

    override fun onButtonCancelClick() {
    }
}
