/*
 * Fetches the legal text shown for bill consent and publishes it as a StateFlow that starts in
 * InProgress. loadLegal replaces that state with Success or Error once the repository call
 * returns.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.commons.billmanagement.common.ConfigurationCenter
import de.torrotia.commons.billmanagement.data.repository.BillSubmissionRepository
import de.torrotia.myhealth.tracking.presentation.trackError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class BillConsentViewModel : ViewModel() {

    @Inject
    lateinit var billSubmissionRepository: BillSubmissionRepository

    private val mutableLegalStream = MutableStateFlow<UiStateLegal>(UiStateLegal.InProgress)
    val legalStream: StateFlow<UiStateLegal> get() = mutableLegalStream.asStateFlow()

    init {
        ConfigurationCenter.component?.inject(this)
    }

    fun loadLegal() {
        // Runs on the IO dispatcher within viewModelScope. A reload does not reset the stream to
        // InProgress, and with overlapping calls the last one to finish sets the state.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { billSubmissionRepository.retrieveLegal() }
                .onFailure { error ->
                    error.trackError()
                    // The failure is tracked before the error state is emitted.
                    mutableLegalStream.value = UiStateLegal.Error(error)
                }
                .onSuccess { legalText ->
                    mutableLegalStream.value = UiStateLegal.Success(legalText)
                }
        }
    }


}
