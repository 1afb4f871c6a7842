/*
 * Builds the profile screen. A one-time effect injects dependencies into the ProfileViewModel,
 * loads consents and the user, and then listens for shared reload events. The master pane shows
 * ProfileList, and the detail pane stays empty.
 */
package de.torrotia.myhealth.profile.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.profile.common.configuration.ConfigurationCenter
import de.torrotia.myhealth.profile.presentation.composables.ProfileList
import de.torrotia.myhealth.profile.presentation.screen.support.ProfileScreenEventManager
import de.torrotia.myhealth.profile.presentation.screen.support.ProfileScreenEventManager.ProfileScreenEvent
import de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel
import de.torrotia.myhealth.uikit.presentation.screen.MasterDetailScreen
import de.torrotia.uicomposables.theme.CorporateTheme

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun ProfileScreen() {
    val viewModel: ProfileViewModel = viewModel()

    // The key is constant, so recomposition doesn't restart this effect. When the screen leaves
    // composition, the effect's scope is cancelled, and the event collector started below stops
    // with it.
    LaunchedEffect("Profile") {
        // Injection runs before the loads. If component is null, injection is skipped and both
        // loads still run.
        ConfigurationCenter.component?.inject(viewModel)

        viewModel.loadConsents()
        viewModel.loadUser()

        ProfileScreenEventManager.sharedFlow.onEach { event ->
            when (event) {
                ProfileScreenEvent.ReloadUser -> {
                    // forceReload asks the view model to reload the user rather than keep what it
                    // already has.
                    viewModel.loadUser(
                        forceReload = true
                    )
                }
            }
        }.launchIn(this)
    }

    MasterDetailScreen(
        master = {
            ProfileList(viewModel)
        },
        detail = {}
    )
}

@Preview(showBackground = true)
@Composable
fun ProfileScreenPreview() {
    CorporateTheme(
        corporate = Theme.Corporate.HUK,
        userInterfaceMode = Theme.UserInterfaceMode.LIGHT
    ) {
        // The preview renders the real screen inside the theme.
        ProfileScreen()
    }
}
