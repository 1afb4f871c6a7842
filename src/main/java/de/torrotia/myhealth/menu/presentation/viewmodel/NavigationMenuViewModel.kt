package de.torrotia.myhealth.menu.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.menu.common.ConfigurationCenter
import de.torrotia.myhealth.menu.common.NavigationMenuType
import de.torrotia.myhealth.menu.data.model.navigationmenu.NavigationMenu
import de.torrotia.myhealth.menu.data.repository.MenuRepository
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class NavigationMenuViewModel : ViewModel() {

    @Inject
    lateinit var repository: MenuRepository

    private val navigationMenuState: MutableState<UiState<NavigationMenu>> = mutableStateOf(UiState.Loading)
    val navigationMenu: UiState<NavigationMenu>
        get() = navigationMenuState.value

    init {
        // If no component is available, nothing is injected.
        ConfigurationCenter.component?.inject(this)
    }

    fun loadNavigationMenu(type: NavigationMenuType) {
        // Loading is set before the re-authentication check, so a skipped call leaves the menu in
        // Loading rather than showing a stale result.
        navigationMenuState.value = UiState.Loading

        // Skip loading while re-authentication is in progress
        if(AuthenticationWrapper.isReAuthenticating.get()) return

        viewModelScope.launch(Dispatchers.IO) {
            // Any exception, including access to an uninjected repository, is caught here and
            // surfaces as an error state.
            val result = runCatching { repository.getNavigationMenu(type) }
            navigationMenuState.value = result.trackError().toUiState()
        }
    }
}
