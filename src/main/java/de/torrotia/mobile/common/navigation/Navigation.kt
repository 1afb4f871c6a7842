/*
 * Connects a shared navigation flow to a NavHost. Each Screen emitted on Navigator.sharedFlow is
 * matched to its NavigationRoute object and navigated to through the NavController extension at
 * the bottom. The host registers one destination per route path and starts at the insurance
 * services menu. Each destination also sets the view model's showTabBar flag before drawing its
 * content.
 */
package de.torrotia.mobile.common.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import de.torrotia.mobile.presentation.viewmodel.MainViewModel
import de.torrotia.myhealth.foundation.common.navigation.Navigator
import de.torrotia.myhealth.foundation.common.navigation.Screen
import de.torrotia.myhealth.menu.common.NavigationMenuType
import de.torrotia.myhealth.menu.presentation.support.MenuActionHandler
import de.torrotia.myhealth.menu.presentation.ui.navigationmenu.NavigationMenu
import de.torrotia.myhealth.profile.presentation.screen.PersonalDataScreen
import de.torrotia.myhealth.profile.presentation.screen.ProfileScreen
import de.torrotia.myhealth.settings.presentation.composable.InterfaceModeListScreen
import de.torrotia.myhealth.settings.presentation.screen.SettingScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun Navigation(
    navController: NavHostController,
    menuActionHandler: MenuActionHandler,
    model: MainViewModel = viewModel()
) {
    // The constant key means the collector is launched once and is not restarted on recomposition.
    // launchIn(this) ties the collector to the effect's scope, so it is cancelled when Navigation
    // leaves the composition.
    LaunchedEffect(key1 = "navigation") {
        Navigator.sharedFlow.onEach {
            // named, so that the Screen goes to the extension below and not to the library's navigate(route: T)
            navController.navigate(screen = it)
        }.launchIn(this)
    }

    NavHost(
        navController = navController,
        startDestination = NavigationRoutePath.InsuranceServices.path,
        modifier = Modifier.fillMaxSize()
    ) {
        composable(NavigationRoutePath.InsuranceServices.path) {
            // The flag is set inside each destination's content, so it follows whichever
            // destination is currently composed. The three menu tabs set it to true and the detail
            // screens set it to false.
            model.showTabBar = true
            NavigationMenu(
                menuType = NavigationMenuType.Services,
                actionHandler = menuActionHandler
            )
        }
        composable(NavigationRoutePath.Insurance.path) {
            model.showTabBar = true
            NavigationMenu(
                menuType = NavigationMenuType.Insurance,
                actionHandler = menuActionHandler
            )
        }
        composable(NavigationRoutePath.Settings.path) {
            model.showTabBar = true
            NavigationMenu(
                menuType = NavigationMenuType.Settings,
                actionHandler = menuActionHandler
            )
        }
        composable(NavigationRoutePath.Profile.path) {
            model.showTabBar = false
            ProfileScreen()
        }
        composable(NavigationRoutePath.PersonalData.path) {
            model.showTabBar = false
            PersonalDataScreen()
        }
        composable(NavigationRoutePath.GeneralSettings.path) {
            model.showTabBar = false
            SettingScreen()
        }
        composable(NavigationRoutePath.UserInterfaceMode.path) {
            model.showTabBar = false
            InterfaceModeListScreen()
        }
    }
}

// Looks up the object route among the sealed subclasses of NavigationRoute that belongs to the given screen.
private fun findRouteForScreen(screen: Screen): NavigationRoute? = NavigationRoute::class
    .sealedSubclasses
    .mapNotNull { it.objectInstance }
    .firstOrNull { it.screen == screen }

/**
 * A Screen with no matching route object is ignored, because findRouteForScreen returns null and
 * navigate is not called. Otherwise both the route URL and the nav options come from the matched
 * route object.
 */
fun NavController.navigate(screen: Screen) {
    findRouteForScreen(screen)?.let {
        navigate(route = it.toUrl(), builder = it.navOptionsBuilder)
    }
}
