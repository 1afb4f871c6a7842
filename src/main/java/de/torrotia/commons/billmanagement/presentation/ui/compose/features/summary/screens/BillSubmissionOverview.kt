/*
 * Renders the summary screen for one bill submission, together with its cancel, delete and
 * add-image dialogs. BillSubmissionOverview works out the read-only, saveable and send-enabled
 * flags from the entity and the view model's streams. It reloads the submission when the
 * identifier, pages or contract branch change, then switches on billSubmissionStream to show a
 * spinner, the content or an error screen. BillSubmissionOverviewContent lays out the sections in
 * a lazy list with send and save buttons below it, and both buttons go through onSummaryClosed
 * first. AddImageDialog passes the camera path through an optional disclosure, runs the
 * acquisition flow, and hands the returned pages to addImages. Dialog visibility lives in
 * rememberSaveable states that are handed to small action objects, which toggle them.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.CloseSummaryEvent
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.BillAcquisitionFlowResultLauncher
import de.torrotia.commons.billmanagement.presentation.ui.BillCameraDisclosureResultLauncher
import de.torrotia.commons.billmanagement.presentation.ui.compose.components.BillCircularProgressIndicator
import de.torrotia.commons.billmanagement.presentation.ui.compose.components.BillLinearProgressIndicator
import de.torrotia.commons.billmanagement.presentation.ui.support.CancelDialogConfiguration
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillAcquisitionFlowViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.UiStateBillSubmission
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.TrackScreenEffect
import de.torrotia.myhealth.uikit.presentation.compose.components.HorizontalDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.InfoBox
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.PlainButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Offers camera, camera roll and PDF as sources for extra pages. All three run the same
 * acquisition launcher and differ only in the R.id passed in Parameter, each with false as the
 * second argument. The camera path may first pass through the disclosure launcher.
 */
@Composable
private fun AddImageDialog(
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    navHostController: NavHostController,
    identifier: String,
    onDialogCanceled: () -> Unit,
) {
    // Obtained with viewModel() in the surrounding owner's scope; it is only asked whether the
    // camera disclosure must be shown before the camera starts.
    val billAcquisitionFlowViewModel: BillAcquisitionFlowViewModel = viewModel()
    val flowLauncher = rememberLauncherForActivityResult(BillAcquisitionFlowResultLauncher) { result ->
        when (result) {
            is BillAcquisitionFlowResultLauncher.Result.Success -> {
                // A Success whose uris is null adds nothing. Only a non-null list reaches
                // addImages, tagged with this submission's identifier.
                result.uris?.run {
                    billSubmissionOverviewViewModel.addImages(
                        pages = this,
                        billSubmissionIdentifier = identifier,
                    ) {
                        // The navigation action is built and invoked inside the addImages
                        // callback, so it runs only once the view model reports the pages as
                        // added.
                        NavigateToBillSubmissionOverviewAction(navHostController)()
                    }
                }
            }
            else -> {}
        }
        // The dialog is closed after every result, including failure or cancellation. On success
        // the navigation back to the overview happens later, from the addImages callback.
        onDialogCanceled()
    }
    // Shared by the direct camera path and the disclosure callback, so both open the acquisition
    // flow with the same camera parameters.
    val launchCamera = {
        flowLauncher.launch(BillAcquisitionFlowResultLauncher.Parameter(R.id.bill_acquisition_camera, false))
    }
    // Any disclosure result other than Success, such as declining or backing out, closes the
    // dialog without starting the camera.
    val cameraDisclosureCallback: (BillCameraDisclosureResultLauncher.Result) -> Unit =
        remember(launchCamera, onDialogCanceled) {
            { result ->
                if (result is BillCameraDisclosureResultLauncher.Result.Success) {
                    launchCamera()
                } else {
                    onDialogCanceled()
                }
            }
        }
    // The disclosure contract takes Unit as input; its result goes to the remembered callback
    // above.
    val launchDisclosure = rememberLauncherForActivityResult(
        contract = BillCameraDisclosureResultLauncher, onResult = cameraDisclosureCallback
    )
    // Camera tap: when a disclosure is required, the camera starts only after the disclosure
    // returns Success; otherwise it starts at once. Camera roll and PDF start the flow directly.
    BillSubmissionCreationSelectionDialog(
        onCancel = onDialogCanceled, onCamera = {
            if (billAcquisitionFlowViewModel.isDisclosureRequired()) {
                launchDisclosure.launch(Unit)
            } else {
                launchCamera()
            }
        }, onCameraRoll = {
            flowLauncher.launch(BillAcquisitionFlowResultLauncher.Parameter(R.id.bill_acquisition_camera_roll, false))
        }, onPdfDocument = {
            flowLauncher.launch(BillAcquisitionFlowResultLauncher.Parameter(R.id.bill_acquisition_pdf_document, false))
        })
}

/**
 * Shows a localized hint inside an info box with 16dp vertical padding.
 */
@Composable
internal fun BillSubmissionInformationItem(
    @StringRes strResource: Int,
) {
    InfoBox(modifier = Modifier.padding(vertical = 16.dp), text = stringResource(strResource))
}

/**
 * Bill Submission Summary Main Screen
 */
@Composable
fun BillSubmissionOverview(
    navController: NavHostController,
    billSubmissionEntity: SubmissionEntity,
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    closeBillSubmission: (Boolean) -> Unit,
    deleteBillSubmission: () -> Unit,
) {
    // Pinned behaviour, wired below into the Scaffold's nestedScroll, so the top bar reacts to
    // scrolling in the content list.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Both dialog flags are created through factory inits in rememberSaveable, so they survive
    // configuration changes. The same MutableState objects are passed to the action classes that
    // open and close the dialogs.
    val cancelDialogState = rememberSaveable(init = CancelDialogStateFactory)
    var shouldShowCancelDialog by cancelDialogState
    val deleteAlertState = rememberSaveable(init = DeleteAlertStateFactory)
    // An entity without pages can neither be saved nor sent, whatever the consent state.
    val isEmpty = billSubmissionEntity.pages.isEmpty()
    // Consent counts as given whenever the field is non-null, whatever value it holds.
    val hasBarmerConsent = billSubmissionEntity.hasBarmerConsent != null
    val isCorporationPartner =
        billSubmissionOverviewViewModel.isCorporationPartner(billSubmissionEntity.identifier)
    val isBillSubmissionPersisted =
        billSubmissionOverviewViewModel.billSubmissionPersistedStream.collectAsState().value
    // Read-only if the entity says so or the stream reports it as already persisted. This flag
    // hides the top-bar delete action.
    val isReadOnly =
        billSubmissionEntity.isReadOnly || isBillSubmissionPersisted
    val isBarmerValidationActive =
        billSubmissionOverviewViewModel.shouldBarmerValidationActive.collectAsState().value
    // Example: pages present, validation active and no consent gives false. With validation
    // inactive it gives true even without consent.
    val isSaveable = !isEmpty && (!isBarmerValidationActive || hasBarmerConsent)
    // A read-only entity closes at once with false, meaning no send. Otherwise the view model
    // decides: false deletes the submission and sets the consent-validation flag to true, true
    // opens the cancel dialog instead.
    val onClose = {
        if (billSubmissionEntity.isReadOnly) {
            shouldShowCancelDialog = false
            closeBillSubmission(false)
        } else {
            val preventDeletion =
                billSubmissionOverviewViewModel.shouldShowCancelDialog(identifier = billSubmissionEntity.identifier)
            if (!preventDeletion) {
                deleteBillSubmission()
                billSubmissionOverviewViewModel.shouldBarmerValidationActive.value = true
            } else {
                shouldShowCancelDialog = true
            }
        }
    }
    // Reloads whenever the identifier, the page list or the contract's branch identifier changes,
    // for example after addImages brings new pages or a contract is picked. The pages key is
    // compared by equality.
    LaunchedEffect(
        billSubmissionEntity.identifier, billSubmissionEntity.pages, billSubmissionEntity.contract?.insuranceBranchIdentifier
    ) {
        billSubmissionOverviewViewModel.loadBillSubmission(identifier = billSubmissionEntity.identifier)
    }
    // The delete action in the top bar appears only when isReadOnly is false, so persisted
    // submissions have no delete button either.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(onClose = onClose, scrollBehavior = scrollBehavior, actions = {
                with(TopAppBarActions(
                    shouldShowDeleteButton = !isReadOnly, showBillSubmissionDeleteAlert = deleteAlertState)) { invoke() }
            })
        },
        content = { innerPadding ->
            if (shouldShowCancelDialog) {
                // Saving and discarding are asynchronous. The dialog stays visible until the view
                // model's callback runs.
                BillSubmissionCancelDialog(onCancel = HideCancelDialogAction(cancelDialogState),
                    onChangeSave = SaveSummaryAction(
                        billSubmissionOverviewViewModel, billSubmissionEntity, closeBillSubmission, cancelDialogState
                    ), onChangeDismiss = DismissSummaryAction(
                        billSubmissionOverviewViewModel, billSubmissionEntity, deleteBillSubmission, cancelDialogState
                    ), isSaveable = isSaveable, isBillSubmissionPersisted = isBillSubmissionPersisted
                )
            }
            if (deleteAlertState.value) {
                // Confirming requests the removal and closes the screen.
                AlertDialog(
                    title = R.string.title_bill_submission_delete_dialog,
                    submitLabel = R.string.button_bill_submission_delete_dialog_delete,
                    cancelLabel = R.string.common_label_cancel,
                    onDismiss = DismissDeleteAlertAction(deleteAlertState),
                    onCancel = CancelDeleteAlertAction(deleteAlertState),
                    onOk = DeleteSubmissionAction(billSubmissionOverviewViewModel, billSubmissionEntity, closeBillSubmission),
                )
            }
            val submissionState by
                billSubmissionOverviewViewModel.billSubmissionStream.collectAsState()

            when (val submission = submissionState) {
                is UiStateBillSubmission.InProgress -> BillCircularProgressIndicator()
                is UiStateBillSubmission.Success -> {
                    // The content fills the space inside the scaffold padding and is pinned to the
                    // top start.
                    Box(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxSize()
                            .wrapContentSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Sending is blocked while a corporation partner submission lacks the required consent
                        val isTransmissionButtonEnabled =
                            !isEmpty && !(isCorporationPartner && !hasBarmerConsent && billSubmissionOverviewViewModel.shouldBarmerValidationActive.collectAsState().value) && billSubmissionOverviewViewModel.isContractLoadingComplete.value
                        // Closes the screen; true hands the submission to the list to send (the
                        // send button), false only keeps it (the save button).
                        val onFinish: (Boolean) -> Unit = {
                            shouldShowCancelDialog = false
                            closeBillSubmission.invoke(it)
                        }
                        // Receives the entity from the Success state, not the parameter, so the
                        // sections show the freshly loaded version.
                        BillSubmissionOverviewContent(
                            navController,
                            billSubmissionOverviewViewModel,
                            submission.billSubmissionEntity,
                            isCorporationPartner,
                            isTransmissionButtonEnabled,
                            isSaveable,
                            onFinish,
                            isBillSubmissionPersisted,
                            isBarmerValidationActive,
                        )
                    }
                }
                is UiStateBillSubmission.Error -> {
                    // Keyed on null, so the error is tracked once each time the Error branch
                    // enters composition, not on every recomposition.
                    LaunchedEffect(null) {
                        billSubmissionOverviewViewModel.trackErrorScreen()
                    }
                    // Retry pops the back stack and leaves this screen; it does not reload the
                    // submission.
                    CommonErrorHandling(
                        cause = submission.cause,
                        handlingMode = ErrorHandlingMode.Screen(),
                        onRetry = {
                            navController.popBackStack()
                        }
                    )
                }

                else -> {}
            }
        })
}

/**
 * Builds the scrollable section list and, for editable submissions, the send and save buttons
 * under it. The add-image dialog is shown from here, driven by a saved flag that the document
 * section receives. Both buttons ask the view model through onSummaryClosed and close the screen
 * only when it reports that closing is allowed.
 */
@Composable
private fun BillSubmissionOverviewContent(
    navHostController: NavHostController,
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    billSubmissionEntity: SubmissionEntity,
    isCorporationPartner: Boolean,
    isTransmissionButtonEnabled: Boolean,
    isSaveable: Boolean,
    onFinish: (Boolean) -> Unit,
    isBillSubmissionPersisted: Boolean,
    isBarmerValidationActive: Boolean,
) {
    // The document section receives this state so it can open the add-image dialog; the dialog
    // clears it again.
    val showImageDialogState = rememberSaveable(init = BillSubmissionOverviewShowAddImageDialogState)
    var showImageDialog by showImageDialogState
    // Only the entity's own flag counts here, so a persisted but editable submission keeps
    // editable sections.
    val isReadOnly = billSubmissionEntity.isReadOnly
    val listState = rememberLazyListState()
    // Tracks the summary page each time this content enters composition.
    TrackScreenEffect(
        TrackingIdentifier.Section.Services, TrackingIdentifier.Page.Submission.Summary
    )

    // Re-runs each time the validation flag changes. When it turns true, the list animates toward
    // its end, where the consent item sits, so the missing consent comes into view.
    LaunchedEffect(isBarmerValidationActive) {
        if (isBarmerValidationActive) {
            val indexAtsEnd = listState.layoutInfo.totalItemsCount
            listState.animateScrollToItem(indexAtsEnd)
        }
    }
    if (showImageDialog) {
        // A separate tracking event for the add-page step, sent while the dialog is shown.
        TrackScreenEffect(
            TrackingIdentifier.Section.Services, TrackingIdentifier.Page.Submission.SummaryAdd
        )
        AddImageDialog(
            billSubmissionOverviewViewModel = billSubmissionOverviewViewModel,
            navHostController = navHostController,
            identifier = billSubmissionEntity.identifier,
        ) {
            // Trailing lambda is onDialogCanceled. Clearing the flag removes the dialog from
            // composition after any result or a cancel.
            showImageDialog = false
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Sits above the list, outside the lazy scroll, so it does not scroll away.
        BillSubmissionProgressIndicator(billSubmissionOverviewViewModel, billSubmissionEntity)
        // weight(1f) gives the list the height left over, keeping the divider and buttons at the
        // bottom. Its width is capped at 480dp.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .sizeIn(maxWidth = 480.dp)
                .weight(1f),
            state = listState,
        ) {
            item(content = `ComposableSingletons$BillSubmissionOverviewKt`.titleItem)
            item {
                with(BillSubmissionInputSection(
                    isReadOnly = isReadOnly,
                    billSubmissionEntity = billSubmissionEntity,
                    billSubmissionOverviewViewModel = billSubmissionOverviewViewModel,
                )) { Content() }
            }
            item {
                with(BillSubmissionContractSection(
                    navController = navHostController,
                    isReadOnly = isReadOnly,
                    billSubmissionOverviewViewModel = billSubmissionOverviewViewModel,
                    billSubmissionEntity = billSubmissionEntity,
                )) { Content() }
            }
            // Damaged sent submissions get the pages section instead of the document section, so
            // there is no entry point to the add-image dialog for them.
            if (!billSubmissionEntity.isDamagedSentSubmission) {
                item {
                    with(BillSubmissionDocumentSection(
                        billSubmissionEntity, billSubmissionOverviewViewModel, isReadOnly, showImageDialogState
                    )) { Content() }
                }
            } else {
                item {
                    with(BillSubmissionPagesSection(billSubmissionEntity)) { Content() }
                }
            }
            // The consent item exists only for partner submissions. Its content is a function
            // invoked with the item scope.
            if (isCorporationPartner) {
                item {
                    BillSubmissionOverviewBarmerConsentItem(
                        billSubmissionEntity = billSubmissionEntity,
                        isReadOnly = isReadOnly,
                        navController = navHostController,
                        billSubmissionOverviewViewModel = billSubmissionOverviewViewModel,
                    )(this)
                }
            }
            // Present for every submission. Both items take isReadOnly so they can adjust their
            // content.
            item { BillSubmissionOverviewMissingPagesItem(billSubmissionEntity, isReadOnly)(this) }
            item { BillSubmissionOverviewImageRightsItem(isReadOnly)(this) }
            item(content = `ComposableSingletons$BillSubmissionOverviewKt`.spacerItem)
        }

        // Only the entity's read-only flag hides the buttons. A persisted submission still shows
        // them, and the save label changes with the persisted state.
        if (!billSubmissionEntity.isReadOnly) {
            HorizontalDivider(thickness = 0.5.dp)
            // Enabled state and button type both follow isTransmissionButtonEnabled, so a disabled
            // send button also looks disabled.
            FilledButton(
                text = stringResource(R.string.label_bill_submission_button_transmission),
                onClick = {
                    billSubmissionOverviewViewModel.onSummaryClosed(
                        CloseSummaryEvent.Send,
                        billSubmissionEntity,
                    ) { isClosable ->
                        // Refused (a partner's consent unanswered): the screen stays open
                        if (isClosable) onFinish(true)
                    }
                },
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    )
                    .sizeIn(maxWidth = 480.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                type = if (isTransmissionButtonEnabled) Type.SECONDARY else Type.DISABLED,
                textAlign = TextAlign.Center,
                enabled = isTransmissionButtonEnabled
            )
            // The label comes from CancelDialogConfiguration according to the persisted flag.
            // Saving passes false to onFinish, so the submission is kept without being sent.
            PlainButton(text = stringResource(CancelDialogConfiguration.obtain(isBillSubmissionPersisted).saveButton), onClick = {
                billSubmissionOverviewViewModel.onSummaryClosed(
                    CloseSummaryEvent.Save(CloseSummaryEvent.Save.ClickSource.SUMMARY),
                    billSubmissionEntity,
                ) { isClosable ->
                    if (isClosable) onFinish(false)
                }
            }, modifier = Modifier
                .padding(horizontal = 16.dp)
                .sizeIn(maxWidth = 364.dp)
                .padding(top = 12.dp, bottom = 16.dp)
                .fillMaxWidth(),
                type = if (isSaveable) Type.SECONDARY else Type.DISABLED, enabled = isSaveable
            )
        }
    }
}

/**
 * Progress indicator if bill submission is completed or not
 */
@Composable
private fun BillSubmissionProgressIndicator(
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    billSubmissionEntity: SubmissionEntity,
) {
    // Asks for the persisted flag of this identifier; the answer arrives through
    // billSubmissionPersistedStream, collected just below.
    billSubmissionOverviewViewModel.loadIsBillSubmissionPersisted(identifier = billSubmissionEntity.identifier)
    val isBillSubmissionPersisted =
        billSubmissionOverviewViewModel.billSubmissionPersistedStream.collectAsState().value
    // A submission that is not persisted shows a full bar (progress 1f); a persisted one shows a
    // 24dp spacer in its place.
    if (!isBillSubmissionPersisted) {
        BillLinearProgressIndicator(
            progress = 1f,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )
    } else {
        Spacer(
            Modifier.padding(top = 24.dp)
        )
    }
}

/**
 * Section header: the resolved string is upper-cased with Kotlin's locale-independent uppercase(),
 * at 12sp in the neutral color of the corporate scheme.
 */
@Composable
internal fun SubTitle(
    @StringRes text: Int,
) {
    Text(
        text = stringResource(id = text).uppercase(),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
        color = corporateColorScheme.neutral,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        lineHeight = 14.06.sp,
    )
}
