/*
 * Loads support information on the IO dispatcher and publishes it as a Result. Failures are
 * tracked and posted rather than thrown. repository must be injected before loadSupportIdentifier
 * is called.
 */
package de.torrotia.myhealth.customersupport.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.customersupport.data.model.SupportInformation
import de.torrotia.myhealth.customersupport.data.repository.SupportIdentifierRepository
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.tracking.presentation.trackError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupportIdentifierViewModel : ViewModel() {

    @Inject
    lateinit var applicationDelegate: ApplicationDelegate

    @Inject
    lateinit var repository: SupportIdentifierRepository

    private val supportInformationStream: MutableLiveData<Result<SupportInformation>> by lazy {
        MutableLiveData()
    }

    /**
     * Read-only view of the stream, so observers cannot post values.
     */
    val supportIdentifierStream: LiveData<Result<SupportInformation>> get() = supportInformationStream

    fun loadSupportIdentifier() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used from the worker thread. If several loads finish before the main
            // thread runs, observers may see only the last result.
            supportInformationStream.postValue(runCatching {
                repository.retrieveSupportInformation()
            }.onFailure { it.trackError() })
        }
    }
}
