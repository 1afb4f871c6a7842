/*
 * Loads insurants from the repository into an observable UI state and lets the UI select or enable
 * an insurant. The dependencies are injected in init, and insurantsStream stays Loading until
 * initializeAndUpdateInsurants has finished at least once. Selection runs in order: store the
 * choice, clear the menu caches, then call back on the main thread.
 */
package de.torrotia.myhealth.insurant.presentation.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.insurant.common.ConfigurationCenter
import de.torrotia.myhealth.insurant.common.ServiceContext
import de.torrotia.myhealth.insurant.data.model.Insurant
import de.torrotia.myhealth.insurant.data.model.Insurants
import de.torrotia.myhealth.insurant.data.repository.InsurantRepository
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InsurantViewModel : ViewModel() {

    @Inject
    lateinit var repository: InsurantRepository

    @Inject
    lateinit var applicationDelegate: ApplicationDelegate

    init {
        // If the component is null, nothing is injected, and the first use of repository or
        // applicationDelegate throws UninitializedPropertyAccessException.
        ConfigurationCenter.component?.inject(this)
    }

    /**
     * Only this class writes the value; observers get the read-only view.
     */
    private val mutableInsurantsStream = MutableStateFlow<UiState<Insurants>>(UiState.Loading)
    val insurantsStream: StateFlow<UiState<Insurants>>
        get() = mutableInsurantsStream.asStateFlow()

    fun initializeAndUpdateInsurants(
        serviceContext: ServiceContext?,
        clearCache: Boolean = false
    ) {
        // The cache is cleared on the caller's thread before the fetch is launched, so the clear
        // always comes first.
        if (clearCache) {
            repository.clearCache()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A failure is tracked and stored as an error UiState rather than thrown. If calls
            // overlap, each writes its own result, so the last one to finish wins.
            mutableInsurantsStream.value = runCatching {
                repository.getInsurants(serviceContext)
            }.onFailure { it.trackError() }.toUiState()
        }
    }

    fun selectInsurant(
        insurants: Insurants, selectedInsurantPartnerId: String,
        @MainThread onComplete: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Falls back to the policy holder when no insurant matches the given partner id
            val insurant = insurants.insurants.find {
                it.partnerIdentifier == selectedInsurantPartnerId
            } ?: insurants.policyHolder

            repository.setInsurantSelected(insurants, insurant)
            // This runs only after setInsurantSelected returns normally.
            applicationDelegate.execute(FeatureAction.Menu.CLEAR_ALL_MENU_CACHES)
            // The switch to Main honours the @MainThread contract. onComplete is skipped if an
            // earlier step throws or the scope is cancelled.
            withContext(Dispatchers.Main) {
                onComplete()
            }
        }
    }

    fun setInsurantEnabledState(insurant: Insurant, enabled: Boolean) {
        // Unlike the other methods, this runs directly on the caller's thread.
        repository.setInsurantEnabledState(insurant, enabled)
    }
}
