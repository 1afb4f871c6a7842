/*
 * Loads the user's health-insurance contracts and publishes them as a UiState StateFlow, and maps
 * a contract into a SubmissionContractEntity. initializeContractStream resets the state to
 * Loading. loadContractsAndEnsureUserLoaded then replaces it with the result of a user retrieval
 * followed by a contract retrieval. Both retrievals run on the IO dispatcher in viewModelScope.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.contract.presentation.command.ContractsRetrieveCommand
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class BillContractViewModel : ViewModel() {

    private val mutableContractStream = MutableStateFlow<UiState<List<Contract>>>(UiState.Loading)
    val contractsStream: StateFlow<UiState<List<Contract>>> get() = mutableContractStream.asStateFlow()

    fun initializeContractStream() {
        // Only resets the visible state; it does not cancel a load already running, which can
        // still overwrite it.
        mutableContractStream.value = UiState.Loading
    }

    fun loadContractsAndEnsureUserLoaded(clearContractCache: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The user is retrieved first; if that fails, mapCatching skips the contract call and
            // the user error becomes the UiState.
            UserRetrieveCommand().executeCatching()
                .mapCatching {
                    // clearContractCache selects FORCE_REFRESH, otherwise DEFAULT, and a null
                    // result becomes an empty list.
                    ContractsRetrieveCommand(
                        if (clearContractCache) ContractsRetrieveCommand.Type.FORCE_REFRESH else ContractsRetrieveCommand.Type.DEFAULT,
                        InsuranceBranch.healthInsuranceBranches
                    ).execute().orEmpty()
                }
                .trackError()
                .toUiState()
                .also { mutableContractStream.value = it }
        }
    }

    /**
     * Map Contract to view model data item
     */
    fun mapContract(contract: Contract) = SubmissionContractEntity(
        contract.insuranceNumber,
        contract.insuranceBranchIdentifier,
        contract.title ?: contract.insuranceNumber,
        contract.cooperationPartnerIdentifier
    )

}
