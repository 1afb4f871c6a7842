/*
 * Shows which contract a bill submission is filed under, as part of the submission summary.
 * Contracts load through a BillContractViewModel obtained with viewModel(), and the UI follows the
 * state of its contracts stream. While loading it shows a spinner. On success it shows the
 * submission's stored contract entity, or one built from the first loaded contract. On failure it
 * passes the cause to the overview view model. Each loading or success composition also writes a
 * completion flag into the overview view model, so that model can tell when contracts are ready.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.components.BillCircularProgressIndicator
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.ContractItem
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillContractViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.uikit.presentation.model.UiState

@Composable
fun BillSubmissionContractItem(
    navController: NavHostController,
    isReadOnly: Boolean,
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    billSubmissionIdentifier: String,
) {
    val billContractViewModel = viewModel<BillContractViewModel>()
    // Keyed on the view model instance, so the load starts once for that instance rather than on
    // every recomposition.
    LaunchedEffect(billContractViewModel) {
        billContractViewModel.loadContractsAndEnsureUserLoaded(true)
    }
    billContractViewModel.contractsStream.collectAsState().value.let { contractState ->
        when (contractState) {
            is UiState.Loading -> {
                // Written on every composition in this state, not only on the change, so the flag
                // stays false while the spinner shows.
                billSubmissionOverviewViewModel.isContractLoadingComplete.value = false
                BillCircularProgressIndicator()
            }

            is UiState.Success -> {
                billSubmissionOverviewViewModel.isContractLoadingComplete.value = true
                // The first loaded contract is only the fallback; a contract already stored for
                // this submission takes precedence below.
                val selectedContract = contractState.value.first()
                val noInsuranceText = stringResource(R.string.huk_insurance_contract_kv)

                // remember has no keys, so the entity is resolved once while this item stays
                // composed; later changes to the stored entity or the contract list do not refresh
                // it.
                val submissionContract = remember {
                    billSubmissionOverviewViewModel.getContractEntity(billSubmissionIdentifier)
                        ?: SubmissionContractEntity(
                            insuranceNumber = selectedContract.insuranceNumber,
                            insuranceBranchIdentifier = selectedContract.insuranceBranchIdentifier,
                            name = selectedContract.title ?: noInsuranceText,
                            cooperationPartnerIdentifier = selectedContract.cooperationPartnerIdentifier
                        )
                }
                // Contract selection is only offered for several contracts on an editable submission
                val clickableModifier = Modifier
                    .takeIf { contractState.value.size != 1 && !isReadOnly }
                    ?.let {
                        // Clipping before clickable keeps the touch ripple inside the 12 dp
                        // rounded corners.
                        Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .clickable {
                                navController.navigate("BillContractSelection")
                            }
                    } ?: Modifier
                // The clickable flag is true only when the selection branch built a new chain,
                // since the fallback is the bare Modifier companion; for example, two contracts on
                // an editable submission give true, and a single contract gives false.
                ContractItem(
                    modifier = clickableModifier,
                    branch = submissionContract.insuranceBranch ?: InsuranceBranch.KV,
                    insuranceNumber = submissionContract.insuranceNumber,
                    clickable = clickableModifier.takeIf { it != Modifier } != null
                )
            }

            is UiState.Failure -> {
                // Nothing is drawn for a failure; the overview view model takes over the error.
                billSubmissionOverviewViewModel.setBillSubmissionErrorState(contractState.cause)
            }

            else -> {}
        }
    }
}
