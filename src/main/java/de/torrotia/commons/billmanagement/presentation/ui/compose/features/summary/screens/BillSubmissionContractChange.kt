/*
 * Shows a screen for changing the contract of one bill submission, identified by
 * billSubmissionIdentifier. The view model supplies the submission's current contract, which is
 * pre-selected in BillContractSelection. Picking a contract stores it through the view model under
 * the same identifier and then navigates to the "BillSubmissionOverview" route, which the top
 * bar's close action also opens without saving.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillContractSelection
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel

/**
 * The opt-in is needed because the Material3 top-app-bar scroll behavior used below is marked
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillSubmissionContractChange(navHostController: NavHostController,
                                 billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
                                 billSubmissionIdentifier:String){
    // The same behavior goes to the Scaffold's nestedScroll and to the top bar, so scrolling the
    // content hides the bar and scrolling back reveals it.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
           de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar(onClose = { navHostController.navigate("BillSubmissionOverview")}, scrollBehavior = scrollBehavior)
        },
        content = {
            Box(modifier = Modifier
                .padding(it)
                .padding(vertical = 16.dp)
                .fillMaxSize()
                .wrapContentSize(Alignment.TopCenter)) {
                val title = stringResource(id = R.string.title_bill_submission_contract_selection)

                // This lookup runs again on every recomposition of the box, since it is not
                // remembered.
                val contractEntity =
                    billSubmissionOverviewViewModel.getContractEntity(
                        billSubmissionIdentifier)
                // setContract runs before navigate, so the new contract is stored before the
                // screen is left.
                BillContractSelection(
                    onBillAcquisitionContractSelected = {
                        submissionContractEntity ->
                        billSubmissionOverviewViewModel.setContract(submissionContractEntity,billSubmissionIdentifier)
                        navHostController.navigate("BillSubmissionOverview") },
                    preSelectedContract = contractEntity,
                    title = title)

            }
        }
    )
}
