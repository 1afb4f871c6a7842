/*
 * Maps each FeatureAction subtype to the command that performs it and runs that command,
 * suspending until it finishes. execute picks a handler for the feature by type, and each handler
 * then matches the specific action value. Values without a case and subtypes without a handler are
 * ignored. The menu handler works differently: every value other than CLEAR_ALL_TOKEN_CACHES
 * becomes a MenuClearCacheCommand whose flags are derived from that value.
 */
package de.torrotia.mobile.presentation.application.support

import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingRegisterCommand
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingUnregisterCommand
import de.torrotia.myhealth.consent.presentation.command.ConsentCacheCommand
import de.torrotia.myhealth.contract.presentation.command.ContractsCacheCommand
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.insurant.presentation.command.InsurantResetCommand
import de.torrotia.myhealth.menu.presentation.command.MenuClearCacheCommand
import de.torrotia.myhealth.menu.presentation.command.MenuTokenCachesInvalidationCommand
import de.torrotia.myhealth.onboarding.presentation.command.OnboardingCompletedResetCommand
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand

internal object FeatureActionExecutor {

    /**
     * Runs at most one command per call; nothing here catches a failing command, so its exception
     * reaches the caller.
     */
    suspend fun execute(action: FeatureAction) {
        // Subtypes without a branch fall through to the empty else and do nothing.
        when (action) {
            is FeatureAction.CloudMessaging -> onCloudMessagingAction(action)
            is FeatureAction.Consent -> onConsentAction(action)
            is FeatureAction.Contract -> onContractAction(action)
            is FeatureAction.Insurants -> onInsurantAction(action)
            is FeatureAction.Menu -> onMenuAction(action)
            is FeatureAction.Onboarding -> onOnboardingAction(action)
            is FeatureAction.User -> onUserAction(action)
            else -> {}
        }
    }

    // region -------------------------------- general methods ---------------------------------------------------------

    private suspend fun onCloudMessagingAction(action: FeatureAction.CloudMessaging) {
        // REGISTER and UNREGISTER each build a fresh command on every call; any other value is
        // ignored.
        when (action) {
            FeatureAction.CloudMessaging.REGISTER -> {
                CloudMessagingRegisterCommand().execute()
            }
            FeatureAction.CloudMessaging.UNREGISTER -> {
                CloudMessagingUnregisterCommand().execute()
            }
            else -> {}
        }
    }

    private suspend fun onConsentAction(action: FeatureAction.Consent) {
        when (action) {
            FeatureAction.Consent.CLEAR_CACHE -> {
                ConsentCacheCommand(ConsentCacheCommand.Action.Clear).execute()
            }
            else -> {}
        }
    }

    private suspend fun onContractAction(action: FeatureAction.Contract) {
        when (action) {
            FeatureAction.Contract.CLEAR_CACHE -> {
                ContractsCacheCommand(action = ContractsCacheCommand.Action.Clear).execute()
            }
            else -> {}
        }
    }

    private suspend fun onInsurantAction(action: FeatureAction.Insurants) {
        when (action) {
            // Only RESET_SELECTION is handled; other Insurants values are ignored.
            FeatureAction.Insurants.RESET_SELECTION -> {
                InsurantResetCommand().execute()
            }
            else -> {}
        }
    }

    private suspend fun onMenuAction(action: FeatureAction.Menu) {
        when (action) {
            FeatureAction.Menu.CLEAR_ALL_TOKEN_CACHES -> {
                // Invalidates the token caches of the navigation menu and the submenu together;
                // this handler offers no way to invalidate just one of them.
                MenuTokenCachesInvalidationCommand(navigationMenu = true, subMenu = true).execute()
            }
            else -> {
                // The flags follow from the value: CLEAR_ALL_MENU_CACHES sets all three;
                // CLEAR_NAVIGATION_MENU_CACHE sets only navigationMenu; CLEAR_SUBMENU_CACHE sets
                // only subMenu; any other Menu value produces a command with all three flags
                // false.
                MenuClearCacheCommand(
                    navigationMenu = (action == FeatureAction.Menu.CLEAR_ALL_MENU_CACHES || action == FeatureAction.Menu.CLEAR_NAVIGATION_MENU_CACHE),
                    subMenu = (action == FeatureAction.Menu.CLEAR_ALL_MENU_CACHES || action == FeatureAction.Menu.CLEAR_SUBMENU_CACHE),
                    badgeAnimationState = (action == FeatureAction.Menu.CLEAR_ALL_MENU_CACHES)
                ).execute()
            }
        }
    }

    private suspend fun onOnboardingAction(action: FeatureAction.Onboarding) {
        when (action) {
            FeatureAction.Onboarding.RESET -> {
                OnboardingCompletedResetCommand().execute()
            }
            else -> {}
        }
    }

    private suspend fun onUserAction(action: FeatureAction.User) {
        when (action) {
            FeatureAction.User.CLEAR_CACHE -> {
                UserCacheCommand(UserCacheCommand.Action.CLEAR).execute()
            }
            else -> {}
        }
    }

    // endregion
}
