package de.torrotia.myhealth.onboarding.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.onboarding.domain.configuration.ConfigurationCenter

/**
 * Command resetting the completion state of the onboarding flow by writing a configuration value.
 */
class OnboardingCompletedResetCommand : VoidCommand() {

    override suspend fun execute() {
        // Writes false rather than removing the value, so the check command afterwards reports
        // onboarding as not completed.
        ConfigurationCenter.isOnboardingCompleted.set(false)
    }
}
