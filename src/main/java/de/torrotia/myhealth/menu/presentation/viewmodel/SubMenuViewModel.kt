/*
 * Loads a submenu of a given type on a background coroutine and exposes the outcome as
 * Compose-observable UI state. Each load resets the state to loading and cancels the previous job,
 * so only the latest request writes a result.
 */
package de.torrotia.myhealth.menu.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.menu.common.ConfigurationCenter
import de.torrotia.myhealth.menu.common.SubMenuType
import de.torrotia.myhealth.menu.data.repository.MenuRepository
import de.torrotia.myhealth.menu.presentation.model.SubMenuEntity
import de.torrotia.myhealth.menu.presentation.support.SectionMapper
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import javax.inject.Inject

class SubMenuViewModel : ViewModel() {

    @Inject
    lateinit var repository: MenuRepository

    private val subMenuState: MutableState<UiState<SubMenuEntity>> = mutableStateOf(UiState.Loading)
    val subMenu: UiState<SubMenuEntity>
        get() = subMenuState.value

    /**
     * Holds the most recent load so the next loadSubmenu call can cancel it.
     */
    private var loadJob: Job? = null

    init {
        // Field injection runs here, so repository is set before any load when the component
        // exists.
        ConfigurationCenter.component?.inject(this)
    }

    fun loadSubmenu(type: SubMenuType) {
        subMenuState.value = UiState.Loading

        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching { repository.getSubmenu(type = type) }
            // A mapper exception also becomes a failure, while a repository failure skips mapping
            // unchanged.
            val entityResult = result.mapCatching { SectionMapper.map(it) }
            // A cancelled, superseded load stops here instead of overwriting the newer state.
            ensureActive()
            subMenuState.value = entityResult.trackError().toUiState()
        }
    }
}
