package de.torrotia.myhealth.featureonboarding.presentation.launcher

import androidx.activity.result.ActivityResultLauncher

import de.torrotia.myhealth.featureonboarding.common.ConfigurationCenter
import de.torrotia.myhealth.featureonboarding.common.FeatureOnboardingIdentifier
import de.torrotia.myhealth.featureonboarding.data.repository.FeatureOnboardingRepository

import javax.inject.Inject

/**
 * ActivityResultLauncher wrapper to allow for an additional behaviour.
 *
 * launchIfRequired
 */
class FeatureOnboardingResultLauncherWrapper(
    private val launcher: ActivityResultLauncher<FeatureOnboardingIdentifier>,
    private val callback: (FeatureOnboardingResult) -> Unit
) {

    init {
        // ConfigurationCenter must supply a component before any launch. Otherwise repository
        // stays unset and the first launch throws UninitializedPropertyAccessException.
        ConfigurationCenter.component?.inject(this)
    }

    @Inject
    internal lateinit var repository: FeatureOnboardingRepository

    /**
     * launch
     *
     * launches the Onboarding-Flow if one exists, otherwise immediately passes a [FeatureOnboardingResult.NotAvailable] to the callback
     *
     * @param identifier: FeatureOnboardingIdentifier - Identifier of the onboarding screen
     */
    fun launch(identifier: FeatureOnboardingIdentifier) {
        launchWithOptions(identifier, checkShouldShow = false)
    }

    /**
     * launchIfRequired
     *
     * checks if a Onboarding-Flow exists and that it should be shown, if not immediately passes a [FeatureOnboardingResult.NotAvailable] or [FeatureOnboardingResult.NotNeeded] to the callback
     *
     * @param identifier: FeatureOnboardingIdentifier - Identifier of the onboarding screen
     */
    fun launchIfRequired(identifier: FeatureOnboardingIdentifier) {
        launchWithOptions(identifier, checkShouldShow = true)
    }

    /**
     * When no activity starts, the callback runs synchronously, before launch or launchIfRequired
     * returns.
     */
    private fun launchWithOptions(identifier: FeatureOnboardingIdentifier, checkShouldShow: Boolean) {
        val screen = repository.getScreenByIdentifierOrNull(identifier)

        when {
            // A missing screen is checked first, so NotAvailable takes precedence over NotNeeded.
            screen == null -> {
                callback(FeatureOnboardingResult.NotAvailable(identifier))
            }
            // launch() passes false, so shouldShow is ignored and the flow opens whenever a screen
            // exists.
            checkShouldShow && !screen.shouldShow -> {
                callback(FeatureOnboardingResult.NotNeeded(identifier))
            }
            else -> launcher.launch(identifier)
        }
    }
}
