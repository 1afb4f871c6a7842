/*
 * Entry splash that shows either the AndroidX system splash or a custom layout, depending on API
 * level. It then routes the user in one of two ways. If a session is active, configuration is
 * loaded and onboarding is done, it goes straight to MainActivity with a normalized deep link.
 * Otherwise it runs the inherited initialization flow, opening AppConfigurationErrorActivity on
 * failure. Both paths end with finishAffinity.
 */
package de.torrotia.mobile.presentation.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import de.torrotia.mobile.R
import de.torrotia.mobile.databinding.ActivitySplashscreenBinding
import de.torrotia.myhealth.authkit.presentation.extensions.isAppConfigurationLoaded
import de.torrotia.myhealth.authkit.presentation.extensions.isUserSessionsActive
import de.torrotia.myhealth.navigation.presentation.extensions.copyAndNormalizeDeepLink
import de.torrotia.myhealth.onboarding.presentation.command.OnboardingCompletedCheckCommand
import de.torrotia.myhealth.uikit.presentation.extensions.fullscreen
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseSystemBars

@SuppressLint("CustomSplashScreen")
internal class SplashScreenActivity : InitializationActivity() {
    override fun finish() {
        super.finish()
        // The fade transition is applied only on API 31 and 32, the levels that show the custom
        // layout.
        if (!shouldUseNewSplash()) {
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when {
            shouldUseNewSplash() -> installSplashScreen()
                .apply {
                    // installSplashScreen has to run before super.onCreate, which is why super is
                    // called inside apply. The condition that always returns true keeps the system
                    // splash up until this activity finishes.
                    super.onCreate(savedInstanceState)
                    setKeepOnScreenCondition { true }
                }

            else -> {
                super.onCreate(savedInstanceState)
                ActivitySplashscreenBinding.inflate(layoutInflater).apply {
                    setContentView(root)
                    window.fullscreen()
                    this@SplashScreenActivity.initialiseSystemBars(
                        statusBarColor = R.color.white,
                        navigationBarColor = R.color.white,
                    )
                }
            }
        }
        when {
            // The deep link is copied from the launching intent in normalized form, and the task
            // is finished right after MainActivity starts.
            canSkipAuthenticationFlow() -> Intent(this, MainActivity::class.java)
                .copyAndNormalizeDeepLink(intent)
                .also(this::startActivity)
                .also { finishAffinity() }

            else -> initializeAndStartAuthenticationFlow { error ->
                if (isInForeground) {
                    // The error screen opens only while resumed, but the task is finished either
                    // way.
                    AppConfigurationErrorActivity.start(this, intent, error)
                }
                finishAffinity()
            }
        }
    }

    /**
     * Runs on the main thread during onCreate. The checks short-circuit, so the blocking
     * onboarding command runs only when a session is active and configuration is loaded.
     */
    private fun canSkipAuthenticationFlow() = isUserSessionsActive() && isAppConfigurationLoaded() && OnboardingCompletedCheckCommand().executeBlocking()

    // API 31 and 32 fall back to the custom splash layout
    private fun shouldUseNewSplash() = Build.VERSION.SDK_INT !in Build.VERSION_CODES.S..Build.VERSION_CODES.S_V2

}
