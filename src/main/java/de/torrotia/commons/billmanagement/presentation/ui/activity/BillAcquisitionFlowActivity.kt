package de.torrotia.commons.billmanagement.presentation.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.ui.BillAcquisitionFlowResultLauncher
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillAcquisitionFlowDelegate
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillAcquisitionFlowScreen
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillAcquisitionType
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillViewModel
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingClearCommand
import de.torrotia.myhealth.submission.imaging.presentation.contract.SubmissionImagingCameraResultContract
import de.torrotia.myhealth.submission.imaging.presentation.contract.SubmissionImagingFileImportResultContract
import de.torrotia.myhealth.submission.imaging.presentation.contract.result.SubmissionImagingResult
import de.torrotia.myhealth.uikit.presentation.ui.ThemedActivity
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

/**
 * Activity for acquiring a new bill.
 */
class BillAcquisitionFlowActivity : ThemedActivity(), BillAcquisitionFlowDelegate {

    private val viewModel: BillViewModel by viewModels()

    /**
     * Assigned in onCreate only after the prerequisite check passes. Reading it before that throws
     * IllegalStateException.
     */
    private var identifier by Delegates.notNull<Int>()

    // The contract selected in the flow, kept in the saved instance state
    private var selectedContract: SubmissionContractEntity? = null

    /**
     * Like the identifier, this is set only after the prerequisite check. getBoolean gives false
     * when the key is missing.
     */
    private var featureOnboardingShown by Delegates.notNull<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Validate the activity start prerequisites
        if (!checkActivityStartPrerequisites()) return

        // Restore the identifier and the onboarding state from the saved state or the intent extras
        identifier = if (savedInstanceState != null) {
            savedInstanceState.getInt(KEY_IDENTIFIER)
        } else {
            // getInt returns 0 when the key is missing, so the flow identifier is used only when
            // there are no extras at all. With extras but no key, the identifier is 0.
            intent?.extras?.getInt("BILL_ACQUISITION_TYPE_IDENTIFIER") ?: R.id.bill_acquisition_flow
        }

        featureOnboardingShown = if (savedInstanceState == null) {
            intent?.extras?.getBoolean("BILL_ACQUISITION_ONBOARDING_SHOWN") ?: false
        } else {
            savedInstanceState.getBoolean(KEY_ONBOARDING_SHOWN)
        }

        // Check if we start with the bill acquisition flow
        if (R.id.bill_acquisition_flow == identifier) {
            // Show the contract selection and flow handling
            setThemedContent(backgroundColor = CorporateColorScheme::background) {
                BillAcquisitionFlowScreen(
                    delegate = this@BillAcquisitionFlowActivity,
                    alwaysAllowBackNavigation = featureOnboardingShown,
                    onContractSelected = { contract ->
                        // In case a contract got selected, we store the contract in the serialized instance state
                        this@BillAcquisitionFlowActivity.selectedContract = contract
                    }
                )
            }
        } else if (savedInstanceState == null) {
            // An identifier that matches no type launches nothing, and the activity stays open
            // with no content.
            BillAcquisitionType.getByIdentifierOrNull(identifier)?.also { type ->
                onBillAcquisitionTypeSelected(type)
            }
        }
    }

    /**
     * Runs after onCreate, so the restored contract is not available while the screen is first
     * built.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Restore the contract selection
        selectedContract = savedInstanceState.getParcelable(KEY_CONTRACT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Store the current identifier state
        outState.putInt(KEY_IDENTIFIER, identifier)

        // Store the current contract state
        outState.putParcelable(KEY_CONTRACT, selectedContract)

        // Put the onboarding state
        outState.putBoolean(KEY_ONBOARDING_SHOWN, featureOnboardingShown)
    }

    // Launcher for importing images or PDF documents from files
    private val fileAcquisitionLauncher = registerForActivityResult(
        SubmissionImagingFileImportResultContract,
        ::onBillAcquisitionResult
    )

    // Launcher for capturing documents with the Gallero camera
    private val galleroCameraAcquisitionLauncher = registerForActivityResult(
        SubmissionImagingCameraResultContract()
    ) { cameraResult ->
        cameraResult.document
            ?.takeIf { cameraResult.resultCode == RESULT_OK }
            ?.also { document ->
                // Import the document from this camera result and convert it to a flow result
                viewModel.importDocument(document, ::onBillAcquisitionResult)
            } ?: run {
            // Finish the activity unless the acquisition flow screen is shown
            if (identifier != R.id.bill_acquisition_flow) {
                // A missing document or a non-OK camera result ends up here. The flow screen stays
                // open so the user can pick another type.
                finish()
            }
        }
    }

    /**
     * Handle the results for a specific bill acquisition.
     */
    internal fun onBillAcquisitionResult(result: SubmissionImagingResult) {
        when (result) {
            SubmissionImagingResult.Canceled -> {
                // The clear runs in the lifecycle scope, so it is cancelled if the activity is
                // destroyed before it completes.
                lifecycleScope.launch {
                    // Clear the imaging document if user canceled the flow
                    SubmissionImagingClearCommand().executeCatchingAndTrack()
                }

                // Finish the activity unless the acquisition flow screen is shown
                if (identifier != R.id.bill_acquisition_flow) {
                    // On the flow screen the user can go back to choosing a type. A direct start
                    // has nothing to return to.
                    finish()
                }
            }
            // Only the camera path offers scan again, so this always returns to the camera, even
            // after a file import.
            SubmissionImagingResult.ScanAgain -> {
                // Launch the camera again
                galleroCameraAcquisitionLauncher.launch(Unit)
            }
            is SubmissionImagingResult.Success -> {
                // An empty page list is reported as RESULT_CANCELED, so a RESULT_OK result always
                // has at least one page.
                if (result.pageUris.isNotEmpty()) {
                    // The contract is null when no contract was selected, for example on a direct
                    // type start.
                    setResult(
                        RESULT_OK,
                        Intent()
                            .putParcelableArrayListExtra("BILL_ACQUISITION_PAGES", ArrayList(result.pageUris))
                            .putExtra("BILL_ACQUISITION_CONTRACT", selectedContract)
                    )
                } else {
                    setResult(RESULT_CANCELED)
                }

                // Call finish on the activity
                finish()
            }
        }
    }

    /**
     * Handles all delegate actions.
     */
    override fun onBillAcquisitionFlowClosed() {
        // Report the closed flow with its own result code and finish the activity
        setResult(BillAcquisitionFlowResultLauncher.RESULT_CODE_CLOSED)
        finish()
    }

    override fun onBillAcquisitionTypeSelected(type: BillAcquisitionType) {
        when (type) {
            BillAcquisitionType.CameraRoll -> fileAcquisitionLauncher.launch(SubmissionImagingFileImportResultContract.InputType.Images)
            BillAcquisitionType.PdfDocument -> fileAcquisitionLauncher.launch(SubmissionImagingFileImportResultContract.InputType.Pdf)
            BillAcquisitionType.Camera -> {
                if (viewModel.isDummyImageEnabled) {
                    // If the dummy image is enabled we do not show the camera and instead create a dummy image
                    viewModel.createDummyImage(::onBillAcquisitionResult)
                } else {
                    // Launch the camera
                    galleroCameraAcquisitionLauncher.launch(Unit)
                }
            }
        }
    }

    private companion object {
        private const val KEY_IDENTIFIER = "BILL_IDENTIFIER"
        private const val KEY_CONTRACT = "BILL_CONTRACT"
        private const val KEY_ONBOARDING_SHOWN = "BILL_ONBOARDING_SHOWN"
    }
}
