/*
 * A ViewModel that gets its repository through field injection when it is built, using the shared
 * component held by ConfigurationCenter. It reads an onboarding screen by identifier synchronously
 * and marks a screen as shown on a background coroutine.
 */
package de.torrotia.myhealth.featureonboarding.presentation.viewmodel

import androidx.lifecycle.ViewModel

import de.torrotia.myhealth.featureonboarding.common.ConfigurationCenter
import de.torrotia.myhealth.featureonboarding.common.FeatureOnboardingIdentifier
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingScreen
import de.torrotia.myhealth.featureonboarding.data.repository.FeatureOnboardingRepository
import de.torrotia.myhealth.tracking.presentation.trackError

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FeatureOnboardingViewModel: ViewModel() {


    @Inject
    lateinit var repository: FeatureOnboardingRepository


    init {
        // If the component is still null, injection is skipped and repository stays uninitialized,
        // so either method throws on its first access.
        ConfigurationCenter.component?.inject(this)
    }


    fun getFeatureOnboarding(identifier: FeatureOnboardingIdentifier): FeatureOnboardingScreen? {
        return repository.getScreenByIdentifierOrNull(identifier)
    }

    fun setFeatureOnboardingSeen(screen: FeatureOnboardingScreen) {
        // GlobalScope is not tied to this ViewModel, so the write can outlive it; failures go to
        // trackError and never reach the caller.
        GlobalScope.launch(Dispatchers.Default) {
            try {
                repository.setScreenShown(screen)
            } catch (throwable: Throwable) {
                trackError(throwable)
            }
        }
    }
}
