/*
 * Loads the imprint text on the IO dispatcher and exposes it as a UiState stream that starts as
 * Loading. The init block injects the repository before loadImprint can run, and each load
 * replaces the stream value with the outcome.
 */
package de.torrotia.myhealth.settings.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.settings.common.ConfigurationCenter
import de.torrotia.myhealth.settings.data.repository.ImprintRepository
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ImprintViewModel : ViewModel() {

    @Inject
    lateinit var repository: ImprintRepository

    private val _imprintStream = MutableStateFlow<UiState<String>>(UiState.Loading)
    val imprintStream: StateFlow<UiState<String>>
        get() = _imprintStream.asStateFlow()

    init {
        ConfigurationCenter.component?.inject(this)
    }

    fun loadImprint() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception becomes a failure Result, including access to a repository left unset
            // when no component was available; it is tracked, then converted to UiState.
            runCatching { repository.retrieveImprint() }
                .onFailure { trackError(it) }
                .also { _imprintStream.value = it.toUiState() }
        }
    }
}
