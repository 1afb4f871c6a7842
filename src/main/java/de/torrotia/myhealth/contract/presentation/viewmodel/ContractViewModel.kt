/*
 * Loads contracts for the health insurance branches on the IO dispatcher and publishes success or
 * failure through read-only LiveData. The repository is field-injected, so it must be set before
 * loadContractStream runs; the stream holds no value until the first load completes.
 */
package de.torrotia.myhealth.contract.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.contract.data.repository.ContractRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class ContractViewModel : ViewModel() {
    @Inject
    lateinit var repository: ContractRepository

    private val mutableContractStream by lazy {
        MutableLiveData<Result<List<Contract>>>()
    }

    val contractStream: LiveData<Result<List<Contract>>>
        get() = mutableContractStream

    fun loadContractStream() {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any exception from the network call into a failed Result, so
            // observers receive the error.
            val result = kotlin.runCatching {
                repository.getContractsFromNetwork(InsuranceBranch.healthInsuranceBranches)
            }
            // postValue is needed because this runs off the main thread.
            mutableContractStream.postValue(result)
        }
    }
}
