/*
 * Defines the app's fixed set of navigation destinations, each pairing a Screen, a title string
 * resource, a route path and navigation options. toUrl turns the path template into a concrete
 * route by filling its placeholders from the private params. navOptionsBuilder is a lambda the
 * caller applies when navigating to that destination. Every route here keeps the default empty
 * params, so its URL equals its path.
 */
package de.torrotia.mobile.common.navigation

import androidx.annotation.StringRes
import androidx.navigation.NavOptionsBuilder
import de.torrotia.mobile.R
import de.torrotia.myhealth.foundation.common.navigation.Screen

sealed class NavigationRoute(
    val screen: Screen,
    @StringRes val titleResource: Int,
    val path: NavigationRoutePath<out RouteArguments>,
    private val params: Array<Pair<String, String>> = arrayOf(),
    val navOptionsBuilder: (NavOptionsBuilder.() -> Unit) = {},
) {
    // Replaces every "{key}" occurrence for each pair in turn; for example, path "detail/{id}"
    // with ("id", "7") gives "detail/7". Placeholders without a matching pair stay literal.
    fun toUrl(): String {
        var url = path.path
        params.forEach { (key, value) ->
            url = url.replace("{$key}", value)
        }
        return url
    }

    data object Profile : NavigationRoute(
        screen = Screen.Profile,
        titleResource = R.string.label_profile_screen,
        path = NavigationRoutePath.Profile,
        navOptionsBuilder = {
            launchSingleTop = true
            restoreState = true
        }
    )

    data object PersonalData : NavigationRoute(
        screen = Screen.PersonalData,
        titleResource = R.string.label_profile_personal_data,
        path = NavigationRoutePath.PersonalData,
        navOptionsBuilder = {
            launchSingleTop = true
            restoreState = true
        }
    )

    // popUpTo(0) pops the back stack up to the destination with id 0 before navigating, and
    // launchSingleTop prevents a second copy at the top; InsuranceServices and Settings use the
    // same options.
    data object Insurance : NavigationRoute(
        screen = Screen.Insurance,
        titleResource = R.string.menu_header_insurance,
        path = NavigationRoutePath.Insurance,
        navOptionsBuilder = {
            popUpTo(0)
            launchSingleTop = true
        }
    )

    data object InsuranceServices : NavigationRoute(
        screen = Screen.InsuranceServices,
        titleResource = R.string.menu_header_services,
        path = NavigationRoutePath.InsuranceServices,
        navOptionsBuilder = {
            popUpTo(0)
            launchSingleTop = true
        }
    )

    data object Settings : NavigationRoute(
        screen = Screen.Settings,
        titleResource = R.string.label_setting,
        path = NavigationRoutePath.Settings,
        navOptionsBuilder = {
            popUpTo(0)
            launchSingleTop = true
        }
    )

    data object UserInterfaceMode : NavigationRoute(
        screen = Screen.UserInterfaceMode,
        titleResource = R.string.label_setting_link_title_interface_mode,
        path = NavigationRoutePath.UserInterfaceMode,
        navOptionsBuilder = {
            launchSingleTop = true
            restoreState = true
        }
    )

    // Pops back to the Settings route so that Settings stays below this screen, and restoreState
    // brings back any state saved for this screen earlier.
    data object GeneralSettings : NavigationRoute(
        screen = Screen.GeneralSettings,
        titleResource = R.string.general_label_setting,
        path = NavigationRoutePath.GeneralSettings,
        navOptionsBuilder = {
            popUpTo(NavigationRoutePath.Settings.path)
            launchSingleTop = true
            restoreState = true
        }
    )

    data object UserSupport : NavigationRoute(
        screen = Screen.UserSupport,
        titleResource = R.string.label_support_identifier,
        path = NavigationRoutePath.UserSupport,
        navOptionsBuilder = {
            launchSingleTop = true
            restoreState = true
        }
    )
}
