/*
 * Runs app configuration and module setup through the view model and then hands off to onboarding,
 * keeping any deep link across activity recreation. onCreate first resets the tracking status,
 * then injects the view model and reads the deep link. A subclass then calls
 * initializeAndStartAuthenticationFlow. On success, onInitializationCompleted opens
 * OnboardingSlideActivity with the deep link, but only while resumed, and ends the task. On
 * failure, the caller's callback gets an AppConfigurationException.
 */
package de.torrotia.mobile.presentation.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import de.torrotia.mobile.domain.configuration.ConfigurationCenter
import de.torrotia.mobile.presentation.error.AppConfigurationException
import de.torrotia.mobile.presentation.viewmodel.InitializationViewModel
import de.torrotia.myhealth.navigation.presentation.extensions.getFirstDeepLinkOrNull
import de.torrotia.myhealth.navigation.presentation.extensions.putDeepLink
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import de.torrotia.myhealth.tracking.presentation.TrackingWrapper
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.ui.ThemedActivity

internal open class InitializationActivity : ThemedActivity() {

    private val viewModel: InitializationViewModel by viewModels()
    private var deepLink: String? = null

    /**
     * The result passes through trackError before branching. Any other throwable is wrapped, so
     * the callback always gets an AppConfigurationException.
     */
    internal fun initializeAndStartAuthenticationFlow(
        @MainThread onFailure: (AppConfigurationException) -> Unit,
    ) = viewModel.initialiseAppConfigurationAndModules(application) { result ->
        result.trackError()
            .onFailure { error -> onFailure(error as? AppConfigurationException ?: AppConfigurationException(error)) }
            .onSuccess { onInitializationCompleted() }
    }

    @MainThread
    private fun onInitializationCompleted() {
        // finishAffinity below runs in both cases, so finishing setup in the background closes the
        // task without opening onboarding.
        if (isInForeground) {
            startActivity(Intent(this, OnboardingSlideActivity::class.java).putDeepLink(deepLink))
        }
        finishAffinity()
    }

    protected val isInForeground get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onCreate(savedInstanceState: Bundle?) {
        TrackingWrapper.setTrackingStatusUnknown()
        super.onCreate(savedInstanceState)
        // If the component is null, injection is skipped silently and the view model stays
        // uninjected.
        ConfigurationCenter.component?.inject(viewModel)
        // A saved value wins over the launching intent, so a recreated activity keeps the link it
        // first read. A null saved value falls back to the intent.
        deepLink = savedInstanceState?.getString(DEEP_LINK_KEY)
            ?: intent.getFirstDeepLinkOrNull()?.value
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        // Storing null is allowed, and onCreate then reads the link from the intent again.
        outState.putString(DEEP_LINK_KEY, deepLink)
        super.onSaveInstanceState(outState)
    }

}

private const val DEEP_LINK_KEY = "DEEP_LINK_KEY"
