/*
 * Hosts the bill submission list screen by rendering a Compose scaffold whose top bar, button and
 * list content come from host functions, and routes their actions to the view model or other
 * activities. Creating a submission runs the acquisition flow. Its result opens the summary
 * screen, and a successful summary result starts transmission of the returned identifier. A
 * transmissionStarted flag is set whenever a transmission is started and cleared on pause and
 * resume, so that onResume skips reloading the list right after a transmission began. While the
 * activity is resumed, transmission service notifications are suppressed.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.dialog.FeedbackSuccessDialog
import de.torrotia.commons.billmanagement.presentation.ui.BillAcquisitionFlowResultLauncher
import de.torrotia.commons.billmanagement.presentation.ui.BillSubmissionResultLauncher
import de.torrotia.commons.billmanagement.presentation.ui.support.ErrorConfiguration
import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel
import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.customersupport.presentation.ui.ApplicationReviewDialog
import de.torrotia.myhealth.customersupport.presentation.ui.extensions.showApplicationReviewDialog
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionStatus
import de.torrotia.myhealth.submission.faq.presentation.ui.activity.SubmissionFaqActivity
import de.torrotia.myhealth.submission.settings.presentation.ui.SubmissionSettingsActivity
import de.torrotia.myhealth.submission.transmission.presentation.service.SubmissionTransmissionService
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Action.Submission
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.getListConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.uicomposables.theme.support.CorporateColorScheme
import kotlin.math.ceil

class SubmissionListActivity : FeatureActivity(FeatureIdentifier.Bill.SUBMISSION),
	ApplicationReviewDialog.Delegate {
	
	// region COMPANION OBJECT
	
	companion object {
		/**
		 * Extra key for an optional submission identifier that onCreateFeatureActivity transmits,
		 * but only on first creation.
		 */
		private const val SUBMISSION_TO_TRANSMIT_BUNDLE_KEY = "SUBMISSION_TO_TRANSMIT_BUNDLE_KEY"
		
		/**
		 * With a null submissionId no extra is added and the list simply opens. With an id, the
		 * screen starts transmitting it on creation.
		 */
		fun start(context: Context, submissionId: String? = null) {
			val intent = Intent(context, SubmissionListActivity::class.java).apply {
				submissionId?.let { id ->
					putExtra(SUBMISSION_TO_TRANSMIT_BUNDLE_KEY, id)
				}
			}
			context.startActivity(intent)
		}
	}
	
	// endregion
	
	// region DELEGATE PATTERN
	
	override fun onShowFeedbackForm(intent: Intent) {
		// The callback registered below shows a success dialog only when the feedback screen
		// returns RESULT_OK.
		feedbackResultLauncher.launch(intent)
	}
	
	// endregion
	
	// region PRIVATE PROPERTIES
	
	private var transmissionStarted = false
	
	/**
	 * The view model is scoped to this activity, so it survives configuration changes together
	 * with its loaded list and transmission state.
	 */
	internal val viewModel by viewModels<SubmissionListViewModel>()
	
	/**
	 * Launchers are registered as property initializers because registration must happen before
	 * the activity reaches STARTED. This one serves both paths: opening an existing submission by
	 * identifier, and opening a new one built from a contract and uris.
	 */
	private val submissionSummaryLauncher =
		registerForActivityResult(BillSubmissionResultLauncher) { result -> onSummaryClosed(result) }
	
	/**
	 * Results arrive in onBillAcquisitionFlowResult, and only a Success carrying both uris and a
	 * contract leads anywhere.
	 */
	private val billAcquisitionFlowResultLauncher = registerForActivityResult(
		BillAcquisitionFlowResultLauncher
	) { result -> onBillAcquisitionFlowResult(result) }
	
	private val feedbackResultLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result ->
		if (result.resultCode == Activity.RESULT_OK) {
			val dialog = FeedbackSuccessDialog()
			dialog.show(supportFragmentManager, "FeedbackSuccessDialog")
		}
	}
	
	// endregion
	
	// region PRIVATE COMPOSE UTILS
	
	@Composable
	internal fun SubmissionFloatingActionButton(
		text: String = stringResource(id = R.string.label_submission_create),
		icon: ImageVector = Icons.Default.Add,
		iconDescription: String = stringResource(id = R.string.common_label_create),
		onClick: () -> Unit
	) {
		// A 100.dp corner radius exceeds half the button height, which yields a fully rounded pill
		// shape.
		ExtendedFloatingActionButton(
			text = { Text(text) },
			icon = { Icon(icon, contentDescription = iconDescription) },
			onClick = onClick,
			shape = RoundedCornerShape(100.dp),
			containerColor = corporateColorScheme.secondary,
			contentColor = corporateColorScheme.onSecondary,
			elevation = FloatingActionButtonDefaults.elevation(
				defaultElevation = 10.dp
			)
		)
	}
	
	@Composable
	internal fun SubmissionTopBar(showActions: Boolean) {
		TopAppBar(
			onNavigateBack = FinishActivityAction(this),
			title = stringResource(R.string.label_submission_list_overview),
			actions = { SubmissionTopBarActions(showActions, this@SubmissionListActivity) }
		)
	}
	
	@Composable

	internal fun TransmissionConfirmDialog(
		totalSize: Long,
		onComplete: (Boolean) -> Unit
	) {
		// The message reports the total size in whole megabytes, rounded up. For example,
		// 2_500_000 bytes gives 2.5 and is shown as 3, and 1 byte is shown as 1. The formatted
		// string goes through resources.getString because it needs a format argument.
		AlertDialog(
			stringResource(de.torrotia.commons.billmanagement.R.string.label_submission_dialog_connection_warning_title),
			resources.getString(
				de.torrotia.commons.billmanagement.R.string.label_submission_dialog_connection_warning_message,
				ceil(totalSize / 1_000_000.0).toInt()
			),
			stringResource(de.torrotia.commons.billmanagement.R.string.button_submission_dialog_use_mobile_data_title),
			stringResource(de.torrotia.commons.billmanagement.R.string.button_submission_dialog_later_submit_title),
			onOk = { onComplete(true) },
			onCancel = { onComplete(false) }
		)
	}
	
	// endregion
	
	// region INTERNAL PUBLIC ACTION DISPATCHER
	
	internal fun createSubmission() {
		billAcquisitionFlowResultLauncher.launch(
			BillAcquisitionFlowResultLauncher.Parameter(R.id.bill_acquisition_flow, false)
		)
	}
	
	private fun deleteSubmission(model: LocalSubmission) {
		viewModel.deleteSubmission(model)
	}
	
	/**
	 * Deletion happens only when confirmed, but a tracking event is sent in every case.
	 */
	internal fun onSubmissionDeleteRequestHandled(model: LocalSubmission, confirmed: Boolean) {
		if (confirmed) {
			deleteSubmission(model)
		}
		
		// The four combinations of isSent and confirmed each map to their own event. For example,
		// a sent submission whose deletion was cancelled tracks StatusSentDeleteCancel.
		val action = when {
			model.isSent && confirmed -> Submission.StatusSentDeleteConfirm
			model.isSent && !confirmed -> Submission.StatusSentDeleteCancel
			!model.isSent && confirmed -> Submission.StatusNotSentDeleteConfirm
			else -> Submission.StatusNotSentDeleteCancel
		}
		action.track()
	}
	
	internal fun openFaq() {
		SubmissionFaqActivity.start(this)
	}
	
	internal fun openSettings() {
		SubmissionSettingsActivity.start(this)
	}
	
	/**
	 * Each error kind re-runs its own failed operation. A send error retransmits just that one
	 * submission and keeps the current UI state.
	 */
	internal fun retryOnError(submission: LocalSubmission, error: ErrorConfiguration) {
		when (error) {
			ErrorConfiguration.DELETE_ERROR -> {
				deleteSubmission(submission)
			}
			ErrorConfiguration.SEND_ERROR -> {
				transmitSubmission(submission.identifier, resetUiState = false)
			}
		}
	}
	
	internal fun openSubmission(submission: LocalSubmission) {
		// PENDING submissions send no tracking event, yet they still open the summary below.
		val track = when (submission.status) {
			LocalSubmissionStatus.SENT -> Submission.ListViewSubmissionSent
			LocalSubmissionStatus.ERROR -> Submission.ListViewSubmissionErroneous
			LocalSubmissionStatus.DRAFT -> Submission.ListViewSubmissionDraft
			LocalSubmissionStatus.PENDING -> null
		}
		
		track?.let {
			it.track()
		}
		
		// An identifier with a null contract and empty uris tells the summary screen to show an
		// existing submission rather than a new one.
		submissionSummaryLauncher.launch(
			BillSubmissionResultLauncher.Parameter(
				identifier = submission.identifier,
				contract = null,
				uris = arrayListOf()
			)
		)
	}
	
	internal fun showReviewDialog() {
		val message = getString(R.string.label_bill_submission_app_review_message)
		showApplicationReviewDialog(message)
	}
	
	/**
	 * No identifiers are passed, so which submissions get sent is decided inside the view model.
	 */
	internal fun transmitSelected() {
		transmissionStarted = true
		viewModel.startTransmission(this)
	}
	
	/**
	 * The default resetUiState of true applies after a successful summary. Retries and the start
	 * extra pass false instead.
	 */
	private fun transmitSubmission(identifier: String, resetUiState: Boolean = true) {
		transmissionStarted = true
		viewModel.startTransmission(
			this,
			arrayOf(identifier),
			resetUiState
		)
	}
	
	// endregion
	
	// region PRIVATE LIFECYCLE REACTION
	
	override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
		super.onCreateFeatureActivity(savedInstanceState)
		
		if (savedInstanceState == null) {
			// The launching intent is kept across recreation, so checking savedInstanceState keeps
			// a rotation from transmitting the same submission again.
			intent.getStringExtra(SUBMISSION_TO_TRANSMIT_BUNDLE_KEY)?.let { transmitSubmission(it, false) }
		}
		
		// The list configuration is computed once, outside composition, and handed to the list
		// content.
		val listConfiguration = getListConfiguration()
		
		setThemedContent(backgroundColor = CorporateColorScheme::surface) {
			Scaffold(
				topBar = { SubmissionTopBarHost(this) },
				floatingActionButton = { SubmissionFloatingActionButtonHost(this) },
				content = { SubmissionListContent(this, listConfiguration)(it) }
			)
		}
	}
	
	private fun onBillAcquisitionFlowResult(result: BillAcquisitionFlowResultLauncher.Result) {
		when (result) {
			is BillAcquisitionFlowResultLauncher.Result.Success -> {
				val uris = result.uris
				val contract = result.contract
				
				// If either uris or contract is missing, the success result is dropped without
				// opening a summary.
				if (uris != null && contract != null) {
					submissionSummaryLauncher.launch(
						BillSubmissionResultLauncher.Parameter(
							identifier = null,
							contract = contract,
							uris = ArrayList(uris),
						)
					)
				}
			}
			is BillAcquisitionFlowResultLauncher.Result.Canceled, BillAcquisitionFlowResultLauncher.Result.Closed -> {}
		}
	}
	
	override fun onPause() {
		super.onPause()
		
		// Once the screen is no longer in the foreground, transmission notifications may be shown
		// again.
		SubmissionTransmissionService.Notification.isSuppressed = false
		// The flag is cleared so a later resume reloads the list unless a new transmission has
		// started in the meantime.
		transmissionStarted = false
	}
	
	override fun onResume() {
		super.onResume()
		
		SubmissionTransmissionService.Notification.isSuppressed = true
		
		// Transmissions begun in onCreate or in a result callback, both of which run before
		// onResume, set the flag, so this reload is skipped once. The flag is then cleared so the
		// next resume reloads normally.
		if (!transmissionStarted) {
			viewModel.loadSubmissions()
		}
		transmissionStarted = false
	}
	
	private fun onSummaryClosed(result: BillSubmissionResultLauncher.Result) {
		when (result) {
			is BillSubmissionResultLauncher.Result.Canceled -> {
				// do nothing
			}
			is BillSubmissionResultLauncher.Result.Success -> {
				// A success result without an identifier starts nothing.
				result.identifier?.let { transmitSubmission(it) }
			}
		}
	}
	
	// endregion
}
