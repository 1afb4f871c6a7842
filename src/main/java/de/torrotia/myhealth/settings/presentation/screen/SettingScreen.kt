/*
 * Shows the settings area as a master-detail layout: the list pane drives selection through two
 * view models, and the detail pane renders whichever content screen the settings view model's
 * stream currently emits. Both view models are scoped to the same store owner, so the list and the
 * detail pane work on the same instances. Injection into the settings view model runs in a
 * launched effect after first composition.
 */
package de.torrotia.myhealth.settings.presentation.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import de.torrotia.myhealth.settings.common.ConfigurationCenter
import de.torrotia.myhealth.settings.presentation.composable.InterfaceModeListScreen
import de.torrotia.myhealth.settings.presentation.composable.SettingList
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingListViewModel
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingViewModel
import de.torrotia.myhealth.settings.presentation.viewmodel.support.ContentScreen
import de.torrotia.myhealth.uikit.presentation.screen.MasterDetailScreen
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun SettingScreen() {
    // Throws an IllegalStateException when no owner is present, because the viewModel lookups
    // below need one to scope their instances.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Passing the same owner to both lookups lets SettingList and the detail pane share these
    // instances across recompositions.
    val settingViewModel = viewModel<SettingViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    val listViewModel = viewModel<SettingListViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    // The state holds null until the stream first emits, which the detail pane shows as a loading
    // indicator.
    val selectedSettingEntity = settingViewModel.getContentScreenStream().observeAsState()

    // The constant key runs this block once per entry into composition, so recompositions do not
    // repeat the injection.
    LaunchedEffect(key1 = "Setting") {
        // When no component is set, the safe call skips injection entirely.
        ConfigurationCenter.component?.inject(settingViewModel)
    }

        // Any other content screen variant reaches the else branch and leaves the detail pane
        // empty.
        MasterDetailScreen(
            master = {
                SettingList(settingListViewModel = listViewModel, settingViewModel = settingViewModel)
            },
            detail = {
                when (val setting = selectedSettingEntity.value) {
                    is ContentScreen.ConsentScreen -> ConsentScreen(consent = setting.consentEntity)
                    is ContentScreen.LicenseScreen -> LibrariesContainer(Modifier.fillMaxSize())
                    is ContentScreen.LegalScreen -> ImprintScreen()
                    is ContentScreen.InterfaceModeListScreen -> InterfaceModeListScreen()
                    // nothing selected yet: show a loading indicator
                    null -> CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentSize(),
                        color = corporateColorScheme.secondary
                    )
                    else -> {}
                }
            }
        )
}
