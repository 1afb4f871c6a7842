/*
 * Drives bill creation as a chain of two result launchers. It first launches the acquisition flow.
 * If that succeeds with both page URIs and a contract, it launches bill submission with them. A
 * successful submission opens the submission list for the returned identifier. A failed or
 * cancelled acquisition, or any submission result, finishes this activity. A flag kept in saved
 * state stops a recreated activity from launching the acquisition flow a second time.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.ui.BillAcquisitionFlowResultLauncher
import de.torrotia.commons.billmanagement.presentation.ui.BillSubmissionResultLauncher
import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected

internal class BillCreationActivity : FeatureActivity(FeatureIdentifier.Bill.SUBMISSION) {

	private val billAcquisitionFlowResultLauncher = registerForActivityResult(BillAcquisitionFlowResultLauncher, ::onBillAcquisitionFlowResult)

	private val billSubmissionResultLauncher = registerForActivityResult(BillSubmissionResultLauncher, ::onBillSubmissionResult)

	private var isStartBillCreationProcess: Boolean = false

	private fun onBillAcquisitionFlowResult(result: BillAcquisitionFlowResultLauncher.Result) {
		if (result is BillAcquisitionFlowResultLauncher.Result.Success) {
			val uris = result.uris
			val contract = result.contract
			// On success with a null uris or contract, nothing is launched and the activity is not
			// finished either.
			if (uris != null && contract != null) {
				// The pages are copied into an ArrayList, which is the type the submission
				// parameter takes.
				billSubmissionResultLauncher.launch(BillSubmissionResultLauncher.Parameter(ArrayList(uris), null, contract))
			}
		}
		else {
			finish()
		}
	}

	private fun onBillSubmissionResult(result: BillSubmissionResultLauncher.Result) {
		if (result is BillSubmissionResultLauncher.Result.Success) {
			SubmissionListActivity.start(this, result.identifier)
		}
		// Runs after every submission result, so the list is started first and this activity
		// closes in all cases.
		finish()
	}

	override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
		super.onCreateFeatureActivity(savedInstanceState)

		// A fresh start reads false and launches the flow below. A recreation reads true, so the
		// flow is launched only once even across configuration changes.
		isStartBillCreationProcess = savedInstanceState?.getBoolean(START_BILL_CREATION_PROCESS) ?: false

		if (!isStartBillCreationProcess) {
			billAcquisitionFlowResultLauncher.launch(BillAcquisitionFlowResultLauncher.Parameter(R.id.bill_acquisition_flow, false))
			isStartBillCreationProcess = true
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// A null from onHomeItemSelected means the item was not handled and falls through to the
		// default handling.
		return onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putBoolean(START_BILL_CREATION_PROCESS, isStartBillCreationProcess)
	}

	companion object {

		private const val START_BILL_CREATION_PROCESS = "START_BILL_CREATION_PROCESS"

		fun start(context: Context) {
			val intent = Intent(context, BillCreationActivity::class.java)
			context.startActivity(intent)
		}
	}
}
