package de.torrotia.myhealth.onboarding.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.onboarding.domain.configuration.ConfigurationCenter

/**
 * Command checking the completion state of the onboarding flow by reading a configuration value.
 */
class OnboardingCompletedCheckCommand : Command<Boolean>() {

    override suspend fun execute(): Boolean {
        // Reads the stored configuration value on every call, so it reflects any earlier set,
        // including the reset command.
        return ConfigurationCenter.isOnboardingCompleted.get()
    }
}
