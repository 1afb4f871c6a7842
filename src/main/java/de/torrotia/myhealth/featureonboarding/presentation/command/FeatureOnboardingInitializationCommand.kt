/*
 * Fills the feature onboarding cache by calling the repository's initialize. The repository comes
 * from the component stored in ConfigurationCenter. Network failures and a missing configuration
 * are reported as two separate exception types.
 */
package de.torrotia.myhealth.featureonboarding.presentation.command

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.featureonboarding.common.ConfigurationCenter
import de.torrotia.myhealth.featureonboarding.data.repository.FeatureOnboardingRepository
import de.torrotia.myhealth.featureonboarding.presentation.error.FeatureOnboardingConfigurationMissingException
import de.torrotia.myhealth.featureonboarding.presentation.error.FeatureOnboardingException
import de.torrotia.myhealth.featureonboarding.presentation.error.FeatureOnboardingInitializationException
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand

import javax.inject.Inject

class FeatureOnboardingInitializationCommand : VoidCommand() {

    // -------------------------------------------------
    // Dependencies
    // -------------------------------------------------

    @Inject
    internal lateinit var repository: FeatureOnboardingRepository

    // -------------------------------------------------
    // Initializers
    // -------------------------------------------------

    init {
        // Injection happens only here, at construction. A command created before configuration
        // keeps repository unset, even if configuration happens later.
        ConfigurationCenter.component?.inject(this)
    }

    // -------------------------------------------------
    // Logic
    // -------------------------------------------------

    @Throws(FeatureOnboardingException::class)
    override suspend fun execute() {
        try {
            repository.initialize()
        } catch (e: RequestFailedException) {
            // Failures from the request are wrapped as an initialization error.
            throw FeatureOnboardingInitializationException(e)
        } catch (e: UninitializedPropertyAccessException) {
            // Reading the unset lateinit repository throws UninitializedPropertyAccessException,
            // which is how a missing component shows up here.
            throw FeatureOnboardingConfigurationMissingException(e)
        }
    }
}
