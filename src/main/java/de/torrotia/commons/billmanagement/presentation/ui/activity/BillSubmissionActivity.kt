/*
 * Hosts the bill submission screens, driven by the view model's submission stream. It shows a
 * progress indicator while in progress, the submission navigation on success, and an error screen
 * with retry on failure. The intent either names an existing submission to load or carries page
 * URIs and an optional contract. From these a new submission is created, its images encrypted, and
 * then loaded. The current entity is stored in onSaveInstanceState and restored on recreation. The
 * cached submission is cleared once the activity is finally destroyed. Results go back through the
 * launching intent.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.components.BillCircularProgressIndicator
import de.torrotia.commons.billmanagement.presentation.ui.navigation.BillSubmissionNavigation
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.UiStateBillSubmission
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.ui.ThemedActivity
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

class BillSubmissionActivity : ThemedActivity() {

    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel by viewModels()

    /**
     * Set from a Success state, from restored state or after creation. onComplete, onDestroy and
     * onSaveInstanceState read its identifier.
     */
    var billSubmissionEntity: SubmissionEntity? = null
    private var billIdentifier: String? = null
    private var pages: ArrayList<Uri>? = null
    private var contract: SubmissionContractEntity? = null

    @Composable
    private fun BillSubmissionScreen(entity: SubmissionEntity) {
        val navController = rememberNavController()
        BillSubmissionNavigation(
            navController = navController,
            billSubmissionOverviewViewModel,
            billSubmissionEntity = entity,
            closeBillSubmission = {
                this.onComplete(it)
            },
            deleteBillSubmission = this::onDelete
        )
    }

    /**
     * Sets the composable content. The identifier is used only by the error screen's retry, which
     * does nothing when it is null.
     */
    fun initializeScreen(identifier: String?) {
        setThemedContent(
            backgroundColor = CorporateColorScheme::background
        ) {
            when (val uiState =
                billSubmissionOverviewViewModel.billSubmissionStream.collectAsState().value) {
                is UiStateBillSubmission.InProgress -> {
                    BillCircularProgressIndicator()
                }

                is UiStateBillSubmission.Success -> {
                    // Mirrors the entity currently on screen into the field, so completion and
                    // saved state use the same entity the user sees.
                    this@BillSubmissionActivity.billSubmissionEntity =
                        uiState.billSubmissionEntity
                    BillSubmissionScreen(uiState.billSubmissionEntity)
                }

                is UiStateBillSubmission.Error -> {
                    Scaffold(
                        topBar = {
                            TopAppBar(
                                onNavigateBack = { this.onComplete(false) }
                            )
                        },
                    ) { innerPadding ->
                        CommonErrorHandling(
                            cause = uiState.cause,
                            handlingMode = ErrorHandlingMode.Screen(modifier = Modifier.padding(innerPadding)),
                            onRetry = {
                                identifier?.let {
                                    billSubmissionOverviewViewModel.loadBillSubmission(it)
                                }
                            }
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Writes the submission identifier into the launching intent only when transmission should
     * start, otherwise null. In both cases the result is RESULT_OK.
     */
    fun onComplete(shouldStartBillTransmission: Boolean = false) {
        intent.putExtra(
            "BILL_SUBMISSION_IDENTIFIER",
            if (shouldStartBillTransmission) billSubmissionEntity?.identifier else null
        )
        setResult(RESULT_OK, intent)
        finish()
    }

    fun onDelete() {
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup stops here when the start prerequisites fail, so no content is set.
        if (!checkActivityStartPrerequisites()) return

        pages = intent.getParcelableArrayListExtra("BILL_SUBMISSION_PAGES")
        billIdentifier = intent.getStringExtra("BILL_SUBMISSION_IDENTIFIER")
        // The extra is read as a generic Parcelable and cast with as?, so an extra of another type
        // yields a null contract.
        contract = intent.getParcelableExtra<Parcelable>("BILL_SUBMISSION_CONTRACT") as? SubmissionContractEntity

        // Saved state takes priority over the intent. On recreation the pages are never used, so
        // the submission is not created a second time.
        if (savedInstanceState != null) {
            val restored =
                savedInstanceState.getParcelable<SubmissionEntity>("BILL_SUBMISSION")
            billSubmissionEntity = restored

            // If nothing was saved, the screen follows the view model's current state.
            restored?.let {
                billSubmissionOverviewViewModel.updateBillSubmission(it)
                billSubmissionOverviewViewModel.loadBillSubmission(it.identifier)
                initializeScreen(identifier = it.identifier)
            } ?: initializeScreen(identifier = billIdentifier)
        } else {
            billIdentifier?.let {
                billSubmissionOverviewViewModel.loadBillSubmission(it, true)
                initializeScreen(identifier = it)
            }
            pages?.let {
                // An empty page list creates nothing. If the identifier is also missing, no
                // content is set, because the check below covers only a null list.
                if (it.isEmpty()) return@let
                // Create the entity, attach the intent's contract if present, store it in the view
                // model, encrypt the page images, then keep, reload and show it.
                billSubmissionOverviewViewModel.createBillSubmission(
                    pages = it,
                    onComplete = { submissionEntity ->
                        contract?.let { contract ->
                            submissionEntity.contract = contract
                        }
                        billSubmissionOverviewViewModel.updateBillSubmission(submissionEntity)
                        billSubmissionOverviewViewModel.encryptImage(
                            billSubmissionIdentifier = submissionEntity.identifier,
                            pages = it
                        ) {
                            billSubmissionEntity = submissionEntity
                            billSubmissionOverviewViewModel.loadBillSubmission(submissionEntity.identifier)
                            // The encryption callback can arrive after the activity is destroyed,
                            // so content is set only while it is alive.
                            if (!isDestroyed) {
                                initializeScreen(identifier = submissionEntity.identifier)
                            }
                        }
                    }
                )
            }
            // With neither extra present, the screen is shown without an identifier and follows
            // whatever state the stream currently holds.
            if (pages == null && billIdentifier == null) {
                initializeScreen(identifier = null)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Configuration changes keep the cache. Only a final destroy clears it, using the entity's
        // identifier, or else the intent's, and skipping empty ones.
        if (!isChangingConfigurations) {
            (billSubmissionEntity?.identifier ?: billIdentifier)?.let { identifier ->
                if (identifier.isNotEmpty()) {
                    billSubmissionOverviewViewModel.clearBillSubmissionCache(identifier)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        var updatedEntity: SubmissionEntity? = null

        billSubmissionEntity?.let { current ->
            if (current.identifier != null) {
                // Prefers the view model's current copy of the submission. Falls back to the field
                // when the identifier is null or nothing is retrieved.
                updatedEntity = billSubmissionOverviewViewModel.retrieveBillSubmission(current.identifier!!)
            }
        }
        outState.putParcelable(
            "BILL_SUBMISSION",
            updatedEntity ?: billSubmissionEntity
        )
        super.onSaveInstanceState(outState)
    }
}

/**
 * Same string as the literal key used in onSaveInstanceState and onCreate.
 */
private const val STATE_BILL_SUBMISSION = "BILL_SUBMISSION"
