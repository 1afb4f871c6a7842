/*
 * Declares each navigation destination as a singleton that pairs a route string with its argument
 * definitions, and the type parameter ties the destination to the RouteArguments subclass meant to
 * read its Bundle. Only Consent has a placeholder in its path, so only it supplies params.
 */
package de.torrotia.mobile.common.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

import de.torrotia.myhealth.consent.presentation.model.ConsentEntity

/**
 * Destinations without placeholders keep the empty params default.
 */
sealed class NavigationRoutePath<T : RouteArguments>(
    val path: String,
    val params: List<NamedNavArgument> = emptyList(),
) {
    data object Settings : NavigationRoutePath<RouteArguments>("settings")
    data object GeneralSettings : NavigationRoutePath<RouteArguments>("settings/general")
    data object UserSupport : NavigationRoutePath<RouteArguments>("settings/user/support")
    data object Profile : NavigationRoutePath<RouteArguments>("settings/user/profile")
    data object PersonalData : NavigationRoutePath<RouteArguments>("settings/user/profile/personaldata")
    data object UserInterfaceMode : NavigationRoutePath<RouteArguments>("settings/userInterfaceMode")
    data object Consent : NavigationRoutePath<ConsentRouteArgument>(
        path = "settings/profile/consent/{consentEntity}",
        params = listOf(
            navArgument("consentEntity") {
                /**
                 * The argument travels as a Parcelable ConsentEntity, and its name must match the
                 * {consentEntity} placeholder in the path.
                 */
                type = NavType.ParcelableType(ConsentEntity::class.java)
            },
        ),
    )

    data object Insurance : NavigationRoutePath<RouteArguments>("insurance")
    data object InsuranceServices : NavigationRoutePath<RouteArguments>("insurance/service")
}
