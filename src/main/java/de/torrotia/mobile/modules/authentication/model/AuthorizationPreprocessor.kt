package de.torrotia.mobile.modules.authentication.model

import de.torrotia.myhealth.backtraining.presentation.command.BackTrainingOnboardingResetCommand
import de.torrotia.myhealth.serviceguide.presentation.command.ServiceGuideOnboardingResetCommand

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class AuthorizationPreprocessor @Inject constructor() {

    /* ****************************************************************
     * PRIVATE METHODS
     * ****************************************************************
    */

    /**
     * Resetting the current onboarding status of the service guide and the back training, blocking until done.
     */
    private fun resetOnboardingStatus() {
        // Blocks the calling thread until both resets finish, so execute returns only afterwards.
        runBlocking {
            // The resets run in order; if the first throws, the second is skipped and runBlocking
            // rethrows to the caller.
            ServiceGuideOnboardingResetCommand().execute()
            BackTrainingOnboardingResetCommand().execute()
        }
    }

    /* ****************************************************************
     * PUBLIC METHODS
     * ****************************************************************
    */

    /**
     * Processing everything which is necessary during the authentication, currently resetting the onboarding status.
     */
    fun execute() {
        resetOnboardingStatus()
    }
}
