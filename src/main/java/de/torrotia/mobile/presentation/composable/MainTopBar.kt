/*
 * Draws the top app bar for the main navigation graph. The title comes from the current back stack
 * entry's route, matched against the NavigationRoute objects by findRouteByPath. When no route
 * matches, the services header is used. The back button appears only when a destination-change
 * listener has stored a non-null previous entry. On the insurance services route, the actions slot
 * shows an insurant switch button once the view model's initials stream holds a non-null value.
 */
package de.torrotia.mobile.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import de.torrotia.mobile.common.navigation.NavigationRoute
import de.torrotia.mobile.common.navigation.NavigationRoutePath
import de.torrotia.mobile.R
import de.torrotia.myhealth.insurant.presentation.ui.InsurantSwitchButton
import de.torrotia.myhealth.insurant.presentation.viewmodel.InsurantInitialsViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.uikit.presentation.compose.topbar.BackButton
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTopBar(
    navigationController: NavController,
    viewModel: InsurantInitialsViewModel
) {
    // Read so the title can span the full screen width in dp.
    val configuration = LocalConfiguration.current
    // This state changes on every navigation, which recomposes the title and actions for the new
    // route.
    val currentBackStackEntry by navigationController.currentBackStackEntryAsState()
    // Remembered across recompositions and written only by the listener below. NavController calls
    // a newly added listener at once when a current destination exists, so this is filled as soon
    // as the effect registers it.
    val previousBackStackEntry = remember { mutableStateOf<NavBackStackEntry?>(null) }

    // Remembered so the same instance is added and later removed. A new instance on each
    // recomposition would leave the old one registered.
    val navigationListener = remember {
        NavController.OnDestinationChangedListener { controller, _, _ ->
            previousBackStackEntry.value = controller.previousBackStackEntry
        }
    }

    // Keyed on the controller: if a different controller is passed in, the listener is removed
    // from the old one and added to the new one.
    DisposableEffect(navigationController) {
        navigationController.addOnDestinationChangedListener(navigationListener)
        onDispose {
            navigationController.removeOnDestinationChangedListener(navigationListener)
        }
    }

    // A null route or an unknown path falls back to R.string.menu_header_services.
    TopAppBar(
        title = {
            val titleResourceId = currentBackStackEntry?.destination?.route?.let { currentPath ->
                findRouteByPath(currentPath)?.titleResource
            } ?: R.string.menu_header_services
            val titleText = stringResource(titleResourceId)

            Headline6(
                text = titleText,
                color = corporateColorScheme.onSurface,
                modifier = Modifier.width(configuration.screenWidthDp.dp)
            )
        },
        navigationIcon = {
            if (previousBackStackEntry.value != null) {
                BackButton {
                    // navigateUp moves to the parent destination in the graph.
                    navigationController.navigateUp()
                }
            }
        },
        actions = {
            val isCurrentRouteInsuranceServices =
                currentBackStackEntry?.destination?.route == NavigationRoutePath.InsuranceServices.path

            if (!isCurrentRouteInsuranceServices) return@TopAppBar

            val initials = viewModel.insurantInitialsStream.collectAsState().value

            if (initials == null) return@TopAppBar

            InsurantSwitchButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                trackAction = TrackingIdentifier.Action.TopBar.InsurantSwitch,
                initials = initials,
            )
        },
    )
}

/**
 * Only direct sealed subclasses that are objects are checked, because objectInstance is null for
 * classes and mapNotNull drops them. If two objects share a path, the first one in
 * sealedSubclasses order wins. An unknown path returns null. This uses Kotlin reflection and runs
 * each time the title recomposes.
 */
fun findRouteByPath(path: String): NavigationRoute? {
    return NavigationRoute::class.sealedSubclasses
        .mapNotNull { it.objectInstance }
        .firstOrNull { it.path.path == path }
}
