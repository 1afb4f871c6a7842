/*
 * Builds the bottom tab bar with three fixed tabs: services, insurance and settings. Every tab
 * action runs the same steps in the same order. It records the tap as an action, then records a
 * screen view with a section and page identifier. Next it asks the shared Navigator to open the
 * matching Screen, and last it reports the tab's view id and position to the caller. TabBar gets
 * the finished list together with the starting index.
 */
package de.torrotia.mobile.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torrotia.mobile.R
import de.torrotia.myhealth.foundation.common.navigation.Navigator
import de.torrotia.myhealth.foundation.common.navigation.Screen
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.compose.tabbar.TabBar
import de.torrotia.myhealth.uikit.presentation.compose.tabbar.TabConfiguration

/**
 * The position in the tabs list is the index: 0 is services, 1 is insurance and 2 is settings.
 * Both initialTabIndex and the second callback argument use this numbering. For example, tapping
 * settings calls onTabSelected(R.id.uiNavigationMainSettings, 2). Each index is written as a
 * literal in its action, so reordering the list means changing those numbers too.
 */
@Composable
fun MainTabBar(
    initialTabIndex: Int,
    onTabSelected: (Int, Int) -> Unit
) {
    // The labels are resolved here, in composable scope, because stringResource can only be called
    // from a composable. They then follow the current locale and configuration.
    val tabLabelServices = stringResource(R.string.navigation_item_label_services)
    val tabLabelInsurance = stringResource(R.string.navigation_item_label_huk_coburg)
    val tabLabelSettings = stringResource(R.string.navigation_item_label_settings)
    // Inside each action, navigation happens before onTabSelected. The caller's callback therefore
    // runs after the Navigator has been asked to change screens.
    TabBar(
        tabs = listOf(
            TabConfiguration(
                identifier = R.id.uiNavigationMainServices,
                label = tabLabelServices,
                iconResource = R.drawable.ic_tab_huk_services,
                action = {
                    trackAction(TrackingIdentifier.Action.TabBar.Services)
                    trackScreen(
                        section = TrackingIdentifier.Section.Services,
                        page = TrackingIdentifier.Page.NavigationMenu.Services,
                    )
                    Navigator.navigateTo(Screen.InsuranceServices)
                    onTabSelected(R.id.uiNavigationMainServices, 0)
                }
            ),
            TabConfiguration(
                identifier = R.id.uiNavigationMainInsurance,
                label = tabLabelInsurance,
                iconResource = R.drawable.ic_tab_huk_insurance,
                action = {
                    trackAction(TrackingIdentifier.Action.TabBar.Insurance)
                    trackScreen(
                        section = TrackingIdentifier.Section.HUK,
                        page = TrackingIdentifier.Page.NavigationMenu.Insurance,
                    )
                    Navigator.navigateTo(Screen.Insurance)
                    onTabSelected(R.id.uiNavigationMainInsurance, 1)
                }
            ),
            TabConfiguration(
                identifier = R.id.uiNavigationMainSettings,
                label = tabLabelSettings,
                iconResource = R.drawable.ic_tab_settings,
                action = {
                    trackAction(TrackingIdentifier.Action.TabBar.Settings)
                    trackScreen(
                        section = TrackingIdentifier.Section.Settings,
                        page = TrackingIdentifier.Page.NavigationMenu.Settings,
                    )
                    Navigator.navigateTo(Screen.Settings)
                    onTabSelected(R.id.uiNavigationMainSettings, 2)
                }
            )
        ),
        initialTabIndex = initialTabIndex
    )
}
