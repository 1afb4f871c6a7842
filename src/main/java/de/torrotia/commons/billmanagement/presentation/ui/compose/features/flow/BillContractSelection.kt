/*
 * Shows the user's insurance contracts for a bill submission and reports the one they tap.
 * BillContractSelection gets a BillContractViewModel, starts one load, and shows a spinner, an
 * error screen with retry, or the list, depending on the UiState collected from contractsStream.
 * On success, ContractSelectionScreen lists a title and one ContractItem per contract, and
 * outlines the one matching the preselected entity. A tap hands the raw Contract up, and the view
 * model maps it to a SubmissionContractEntity before the caller's callback gets it.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.components.BillCircularProgressIndicator
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillContractViewModel
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.uicomposables.text.Body2
import de.torrotia.uicomposables.text.Headline5
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun BillContractSelection(
    onBillAcquisitionContractSelected: (SubmissionContractEntity) -> Unit,
    preSelectedContract: SubmissionContractEntity? = null,
    title: String? = null,
) {
    val viewModel: BillContractViewModel = viewModel()

    // Keyed on the view model instance, so recompositions do not start another load; only a new
    // view model would run it again. The retry button below passes true instead of false.
    LaunchedEffect(viewModel) {
        viewModel.loadContractsAndEnsureUserLoaded(false)
    }

    val contractsState = viewModel.contractsStream.collectAsState()

    // Any UiState other than Loading, Failure or Success renders nothing.
    when (val state = contractsState.value) {
        is UiState.Loading -> BillCircularProgressIndicator()
        is UiState.Failure -> CommonErrorHandling(cause = state.cause,
            handlingMode = ErrorHandlingMode.Screen(),
            onRetry = {
                viewModel.loadContractsAndEnsureUserLoaded(true)
            })

        is UiState.Success -> ContractSelectionScreen(
            contracts = state.value,
            onBillAcquisitionContractSelected = {
                val submissionContract = viewModel.mapContract(it)
                onBillAcquisitionContractSelected(submissionContract)
            },
            contractEntity = preSelectedContract,
            title = title
        )

        else -> {}
    }
}

/**
 * Draws one contract card with a branch icon, the branch name and the insurance number. It handles
 * no clicks itself: callers make it tappable through the modifier they pass. The clickable flag
 * only controls whether the arrow is drawn. Clip comes before background so the surface colour
 * follows the 12dp rounded corners.
 */
@Composable
fun ContractItem(
    modifier: Modifier = Modifier,
    branch: InsuranceBranch,
    insuranceNumber: String,
    clickable: Boolean = true
) {
    val branchIconId = branch.getIconRes()

    // A Box is used so the arrow can sit on top of the Row at CenterEnd instead of taking space
    // inside it.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(corporateColorScheme.surface),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = branchIconId),
                contentDescription = stringResource(branch.nameRes),
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(corporateColorScheme.secondary),
            )
            Column(
                modifier = Modifier.padding(start = 18.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Headline6(
                    stringResource(branch.nameRes),
                    color = corporateColorScheme.onSurface,
                    modifier = Modifier.sizeIn(maxWidth = 224.dp),
                    maxLine = 3,
                    overflow = TextOverflow.Ellipsis
                )
                Body2(insuranceNumber, color = corporateColorScheme.neutral)
            }
        }
        if (clickable) {
            Image(
                painter = painterResource(id = R.drawable.ic_bill_continue_arrow),
                contentDescription = stringResource(R.string.common_label_select),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(corporateColorScheme.neutral),
            )
        }
    }
}

@Composable
private fun ContractSelectionScreen(
    contracts: List<Contract>,
    onBillAcquisitionContractSelected: (Contract) -> Unit,
    contractEntity: SubmissionContractEntity?,
    title: String? = null
) {
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .sizeIn(maxWidth = 364.dp)
    ) {
        item {
            Headline5(
                title ?: stringResource(id = R.string.title_bill_contract_selection),
                modifier = Modifier.padding(bottom = 16.dp),
                color = corporateColorScheme.onBackground,
            )
        }
        // Items have no key, so they are tracked by position. A contract counts as selected only
        // when the preselected entity exists, has a non-null insurance number, and that number
        // equals the contract's. For example, a null preSelectedContract outlines nothing. If two
        // contracts share the matching number, both are outlined.
        items(items = contracts, key = null) { contract ->
            val selected =
                contractEntity?.insuranceNumber != null && contractEntity.insuranceNumber == contract.insuranceNumber

            // Both branches apply the same padding, clip and click handler; only a selected item
            // adds the 2dp border in the same 12dp shape. Padding comes first, so the 8dp vertical
            // gap lies outside the clipped, clickable area.
            val selectedModifier = if (selected) {
                Modifier
                    .padding(vertical = 8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onBillAcquisitionContractSelected(contract) }
                    .border(
                        2.dp,
                        corporateColorScheme.secondary,
                        RoundedCornerShape(12.dp)
                    )
            } else {
                Modifier
                    .padding(vertical = 8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onBillAcquisitionContractSelected(contract) }
            }

            ContractItem(
                modifier = selectedModifier,
                branch = contract.insuranceBranch ?: InsuranceBranch.KV,
                insuranceNumber = contract.insuranceNumber
            )
        }
    }
}

/**
 * Only PPV and ARK get their own icons; every other branch, KV included, uses the general health
 * insurance icon.
 */
@DrawableRes
private fun InsuranceBranch.getIconRes(): Int =
    when (this) {
        InsuranceBranch.PPV -> R.drawable.ic_bill_care_insurance
        InsuranceBranch.ARK -> R.drawable.ic_bill_international_health_insurance
        else -> R.drawable.ic_bill_health_insurance
    }
