/*
 * Groups per-feature enum commands for ApplicationDelegate.execute. The enclosing enum tells apart
 * constants that share a name, so Contract.CLEAR_CACHE, Consent.CLEAR_CACHE and User.CLEAR_CACHE
 * are distinct values.
 */
package de.torrotia.myhealth.foundation.presentation.delegate.support

sealed interface FeatureAction {

    enum class Onboarding : FeatureAction {
        RESET
    }

    enum class Contract : FeatureAction {
        CLEAR_CACHE
    }

    enum class Insurants : FeatureAction {
        RESET_SELECTION
    }

    enum class Menu : FeatureAction {
        CLEAR_NAVIGATION_MENU_CACHE,
        CLEAR_SUBMENU_CACHE,
        CLEAR_ALL_MENU_CACHES,
        CLEAR_ALL_TOKEN_CACHES
    }

    enum class Consent : FeatureAction {
        CLEAR_CACHE
    }

    enum class CloudMessaging : FeatureAction {
        REGISTER,
        UNREGISTER
    }

    enum class User : FeatureAction {
        CLEAR_CACHE
    }

}
