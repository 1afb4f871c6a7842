/*
 * Resets back-training onboarding by writing false through the settings repository. The repository
 * is injected from ConfigurationCenter's component when the object is built.
 */
package de.torrotia.myhealth.backtraining.presentation.command

import de.torrotia.myhealth.backtraining.common.ConfigurationCenter
import de.torrotia.myhealth.backtraining.data.repository.BackTrainingSettingsRepository
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand

import javax.inject.Inject

class BackTrainingOnboardingResetCommand: VoidCommand() {

    @Inject
    internal lateinit var repository: BackTrainingSettingsRepository

    init {
        // With no component yet, injection is skipped and the lateinit repository stays unset, so
        // execute would throw UninitializedPropertyAccessException.
        ConfigurationCenter.component?.let {
            it.inject(this)
        }
    }

    override suspend fun execute() {
        repository.updateBackTrainingOnboardingCompletedStatus(false)
    }

}
