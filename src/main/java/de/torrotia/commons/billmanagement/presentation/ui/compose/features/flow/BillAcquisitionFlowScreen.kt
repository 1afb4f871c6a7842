/*
 * Runs a multi-step bill acquisition flow. One view model loads the user's contracts, and a second
 * one supplies the screen sequence and the progress value. The state of the contract stream picks
 * what is shown: a spinner, an error screen with retry, or the progress bar above the nested
 * navigation. Top-bar back and close actions either pop the nested navigation, hand control back
 * to the delegate, or open a cancel dialog whose answer is tracked per route. When at most one
 * contract exists, the contract selection step is switched off and a lone contract is reported
 * straight to onContractSelected.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.collectAsState
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.components.BillCircularProgressIndicator
import de.torrotia.commons.billmanagement.presentation.ui.compose.components.BillCreationCancelDialog
import de.torrotia.commons.billmanagement.presentation.ui.compose.components.BillLinearProgressIndicator
import de.torrotia.commons.billmanagement.presentation.ui.navigation.BillNavigation
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillAcquisitionFlowViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillContractViewModel
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.model.UiState

@Composable
fun BillAcquisitionFlowScreen(
    delegate: BillAcquisitionFlowDelegate,
    alwaysAllowBackNavigation: Boolean,
    onContractSelected: (SubmissionContractEntity?) -> Unit
) {
    val billAcquisitionFlowViewModel: BillAcquisitionFlowViewModel = viewModel()
    val billContractViewModel: BillContractViewModel = viewModel()

    // Keyed on the flow view model instance, so this runs once for that instance rather than on
    // every recomposition. The screen list is set up before contracts are requested, because later
    // branches read screenList and showContractScreen.
    LaunchedEffect(billAcquisitionFlowViewModel) {
        billAcquisitionFlowViewModel.initialiseScreenFlow()
        billContractViewModel.loadContractsAndEnsureUserLoaded(true)
    }

    val navController = rememberNavController()
    val onBackDispatcher = LocalOnBackPressedDispatcherOwner.current
    // Observed as state, so changing routes recomposes the screen and updates the back-arrow
    // decision and the route seen by the dialog.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = currentBackStackEntry?.destination

    // Saveable, so an open dialog and the arrow visibility survive configuration changes.
    val showDialog = rememberSaveable { mutableStateOf(false) }
    val showBackArrow = rememberSaveable { mutableStateOf(false) }

    // With the arrow shown, a system back press is dispatched so the registered back handler, such
    // as the nested navigation, reacts. With the arrow hidden, the whole flow is ended through the
    // delegate.
    val handleBack: () -> Unit = {
        if (showBackArrow.value) {
            onBackDispatcher?.onBackPressedDispatcher?.onBackPressed()
        } else {
            delegate.onBillAcquisitionFlowClosed()
        }
    }
    // Read once per composition. Every new emission from contractsStream recomposes the screen and
    // selects one of the branches below.
    val contractsState = billContractViewModel.contractsStream.collectAsState().value


    if (showDialog.value) {
        // Captures the route at the moment the dialog is composed, and both callbacks use it for
        // tracking. Routes other than the two listed close or dismiss without a tracking event.
        val routeAtClick = currentDestination?.route

        BillCreationCancelDialog(
            onCancel = {
                when (routeAtClick) {
                    "BillContractSelection" -> {
                        trackAction(TrackingIdentifier.Action.Submission.DialogContractSelectionCancelNotConfirm)
                    }

                    "BillCreationOverview" -> {
                        trackAction(TrackingIdentifier.Action.Submission.DialogBillCreationOverviewCancelNotConfirm)
                    }
                }
                showDialog.value = false
            },
            onOk = {
                when (routeAtClick) {
                    "BillContractSelection" -> {
                        trackAction(TrackingIdentifier.Action.Submission.DialogContractSelectionCancelConfirm)
                    }

                    "BillCreationOverview" -> {
                        trackAction(TrackingIdentifier.Action.Submission.DialogBillCreationOverviewCancelConfirm)
                    }
                }
                showDialog.value = false
                delegate.onBillAcquisitionFlowClosed()
            }
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                onNavigateBack = if (showBackArrow.value) handleBack else null,
                onClose = {
                    // If the contracts have failed to load, close the flow directly
                    if (contractsState is UiState.Failure) {
                        delegate.onBillAcquisitionFlowClosed()
                    } else {
                        // Otherwise, show the dialog
                        showDialog.value = true
                    }

                }
            )
        },
    ) { innerPadding ->
        when (contractsState) {
            is UiState.Loading -> {
                showBackArrow.value =
                    alwaysAllowBackNavigation // Allow back navigation if explicitly allowed
                BillCircularProgressIndicator()
            }
            is UiState.Failure -> {
                // The error screen follows the same arrow rule as loading: it is shown only when
                // back navigation is always allowed.
                showBackArrow.value = alwaysAllowBackNavigation
                CommonErrorHandling(
                    cause = contractsState.cause,
                    handlingMode = ErrorHandlingMode.Screen(
                        modifier = Modifier.padding(
                            innerPadding
                        )
                    ),
                    onRetry = {
                        billContractViewModel.initializeContractStream()
                        billContractViewModel.loadContractsAndEnsureUserLoaded((true))
                    }
                )
            }

            is UiState.Success -> {
                // Example: with the flag false, the arrow is hidden on the route named like the
                // first screen and shown on every later one. If no destination exists yet, null
                // never equals firstRoute, so the arrow shows.
                showBackArrow.value = when {
                    alwaysAllowBackNavigation -> true // Allow back navigation if explicitly allowed
                    else -> {
                        // Otherwise, back navigation is only shown if the current route is not the first one
                        val firstRoute = billAcquisitionFlowViewModel.screenList.first().name
                        currentDestination?.route != firstRoute
                    }
                }

                // If there is only one contract available, skip the contract selection screen
                if (contractsState.value.size <= 1) {
                    billAcquisitionFlowViewModel.showContractScreen.value = false
                    // Runs once for each loaded contract list, so the flow is reinitialised and a
                    // single contract is reported to onContractSelected once per load.
                    remember(contractsState.value) {
                        billAcquisitionFlowViewModel.initialiseScreenFlow() // Reinitialize the screen flow to make sure 'showContractScreen' is false
                        if(contractsState.value.isNotEmpty()){
                            onContractSelected(billContractViewModel.mapContract(contractsState.value.first()))
                        }
                    }

                }

                Column(
                    modifier = Modifier.padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Converts flowProcess to Float for the bar. The value must already be in the
                    // indicator's progress range, since it is passed through unscaled.
                    BillLinearProgressIndicator(
                        progress = billAcquisitionFlowViewModel.flowProcess.value.toFloat(),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    // Receives the same navController, so the destinations it navigates to are the
                    // ones observed above for the back-arrow and dialog decisions.
                    BillNavigation(
                        navController = navController,
                        billAcquisitionFlowViewModel = billAcquisitionFlowViewModel,
                        billAcquisitionFlowDelegate = delegate,
                        onContractSelected = onContractSelected
                    )
                }
            }

            else -> {}
        }
    }
}
