/*
 * Decides how deep links are opened: directly once onboarding has completed, and otherwise through
 * an intent to SplashScreenActivity that carries the deep link. The onboarding check runs again on
 * every read of deepLinkMode and blocks the calling thread until the command returns.
 */
package de.torrotia.mobile.presentation.application.support

import android.content.Intent
import de.torrotia.mobile.presentation.ui.SplashScreenActivity
import de.torrotia.myhealth.navigation.common.DeepLinkMode
import de.torrotia.myhealth.navigation.common.DeepLinkModeProvider
import de.torrotia.myhealth.navigation.presentation.extensions.putDeepLink
import de.torrotia.myhealth.onboarding.presentation.command.OnboardingCompletedCheckCommand
import de.torrotia.myhealth.tracking.presentation.trackError

data object DefaultDeepLinkModeProvider : DeepLinkModeProvider {

    override val deepLinkMode: DeepLinkMode
        get() = if (isOnboardingCompleted()) {
            DeepLinkMode.Direct
        } else {
            DeepLinkMode.Indirect { context, deepLink ->
                Intent(context, SplashScreenActivity::class.java)
                    .putDeepLink(deepLink)
            }
        }

    // region -------------------------------- general methods ---------------------------------------------------------

    private fun isOnboardingCompleted(): Boolean {
        val result = OnboardingCompletedCheckCommand()
            .executeCatchingAndBlocking()
            .trackError()
        // A failed check counts as not completed, so the link is sent through the splash screen
        // instead of throwing; getOrThrow is reached only on success.
        return if (result.isFailure) {
            false
        } else {
            result.getOrThrow()
        }
    }

    // endregion
}
