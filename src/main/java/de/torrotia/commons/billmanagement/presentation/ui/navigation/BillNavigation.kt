/*
 * Two navigation graphs are declared here. BillNavigation runs the bill acquisition flow: contract
 * selection, then choosing an acquisition type, then an optional camera disclosure and an optional
 * tips screen, and finally a hand-off to the delegate. Its routes are BillScreen names. It shares
 * state through the view model: the chosen type is stored in billAcquisitionType and read again on
 * later screens. BillSubmissionNavigation shows an existing submission and uses literal string
 * routes. Its child screens get the navController and navigate between those routes themselves.
 */
package de.torrotia.commons.billmanagement.presentation.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillAcquisitionFlowDelegate
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillAcquisitionType
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillCameraDisclosure
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillContractSelection
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillCreationOverview
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens.BillSubmissionContractChange
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens.BillSubmissionCorporationPartnerConsent
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens.BillSubmissionOverview
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillAcquisitionFlowViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.myhealth.submission.tips.presentation.ui.SubmissionTips
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.TrackScreenEffect

@Composable
fun BillNavigation(
    navController: NavHostController,
    billAcquisitionFlowViewModel: BillAcquisitionFlowViewModel,
    billAcquisitionFlowDelegate: BillAcquisitionFlowDelegate,
    onContractSelected: (SubmissionContractEntity) -> Unit
) {
    // The start route is the first entry of screenList, so which screen opens first depends on the
    // view model. If the list is empty, first() throws. Every name in the list must match one of
    // the composable routes registered below.
    NavHost(navController = navController, startDestination = billAcquisitionFlowViewModel.screenList.first().name) {
        composable(BillScreen.BillContractSelection.name) {
            TrackScreenEffect(
                section = TrackingIdentifier.Section.Services,
                page = TrackingIdentifier.Page.Submission.ContractSelection
            )
            // updateProgress is called directly in the composable body rather than in an effect,
            // so it runs on every recomposition of this destination. The same holds for the other
            // acquisition screens.
            billAcquisitionFlowViewModel.updateProgress(BillScreen.BillContractSelection)
            BillContractSelection(
                onBillAcquisitionContractSelected = { submissionContractEntity ->
                    onContractSelected(submissionContractEntity)
                    navController.navigate(BillScreen.BillCreationOverview.name)
                },
                null
            )
        }

        composable(BillScreen.BillCreationOverview.name) {
            TrackScreenEffect(
                section = TrackingIdentifier.Section.Services,
                page = TrackingIdentifier.Page.Submission.Selection
            )
            billAcquisitionFlowViewModel.updateProgress(BillScreen.BillCreationOverview)
            BillCreationOverview(
                onBillAcquisitionTypeSelected = {
                    billAcquisitionFlowViewModel.billAcquisitionType.value = it
                    if (billAcquisitionFlowViewModel.isDisclosureRequired() && it.identifier == BillAcquisitionType.Camera.identifier) {
                        navController.navigate(BillScreen.BillCameraDisclosure.name)
                    } else if (billAcquisitionFlowViewModel.screenList.contains(BillScreen.Tips)) {
                        navController.navigate(BillScreen.Tips.name)
                    } else {
                        billAcquisitionFlowDelegate.onBillAcquisitionTypeSelected(it)
                    }
                },
            )
        }

        composable(BillScreen.BillCameraDisclosure.name) {
            billAcquisitionFlowViewModel.updateProgress(BillScreen.BillCameraDisclosure)
            // The disclosure screen gets the whole view model, not just a callback, so it can read
            // or change flow state itself.
            BillCameraDisclosure(billAcquisitionFlowViewModel = billAcquisitionFlowViewModel, onDisclosureAccepted = {
                if (billAcquisitionFlowViewModel.screenList.contains(BillScreen.Tips)) {
                    navController.navigate(BillScreen.Tips.name)
                } else {
                    // It relies on BillCreationOverview having set the type before navigating
                    // here.
                    billAcquisitionFlowDelegate.onBillAcquisitionTypeSelected(billAcquisitionFlowViewModel.billAcquisitionType.value)
                }
            })
        }

        composable(BillScreen.Tips.name) {
            billAcquisitionFlowViewModel.updateProgress(BillScreen.Tips)
            // Confirming the tips ends this graph: the type stored earlier in the view model goes
            // to the delegate, which handles what comes next.
            SubmissionTips(onTipsConfirmed = {
                billAcquisitionFlowDelegate.onBillAcquisitionTypeSelected(billAcquisitionFlowViewModel.billAcquisitionType.value)
            })
        }
    }
}

@Composable
fun BillSubmissionNavigation(
    navController: NavHostController,
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    billSubmissionEntity: SubmissionEntity,
    closeBillSubmission: (Boolean) -> Unit,
    deleteBillSubmission: () -> Unit
) {
    // These routes are plain strings and are not taken from BillScreen. Child screens that
    // navigate with the passed navController must use exactly these literals.
    NavHost(navController = navController, startDestination = "BillSubmissionOverview") {
        composable("BillSubmissionOverview") {
            BillSubmissionOverview(
                navController = navController,
                billSubmissionEntity = billSubmissionEntity,
                billSubmissionOverviewViewModel = billSubmissionOverviewViewModel,
                closeBillSubmission = closeBillSubmission,
                deleteBillSubmission = deleteBillSubmission
            )
        }

        composable("BillContractSelection") {
            // The contract change screen gets only the submission's identifier. The consent screen
            // below gets the full entity.
            BillSubmissionContractChange(
                navController,
                billSubmissionOverviewViewModel,
                billSubmissionIdentifier = billSubmissionEntity.identifier
            )
        }

        composable("BillCorporationPartnerConsent") {
            BillSubmissionCorporationPartnerConsent(
                navController,
                billSubmissionOverviewViewModel,
                billSubmissionEntity
            )
        }
    }
}
