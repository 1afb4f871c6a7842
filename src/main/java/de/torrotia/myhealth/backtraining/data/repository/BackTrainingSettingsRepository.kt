/*
 * Reads and writes whether back-training onboarding is completed. Each method passes straight
 * through to the injected SharedPreferencesDataProvider, so this repository holds no state and
 * adds no caching.
 */
package de.torrotia.myhealth.backtraining.data.repository

import de.torrotia.myhealth.backtraining.data.provider.SharedPreferencesDataProvider

import javax.inject.Inject

class BackTrainingSettingsRepository @Inject constructor(
    private val sharedPreferencesDataProvider: SharedPreferencesDataProvider
) {
    fun retrieveBackTrainingOnboardingCompletedStatus(): Boolean {
        return sharedPreferencesDataProvider.isBackTrainingOnboardingCompleted()
    }

    /**
     * Passing false makes the retrieve method report onboarding as not completed again.
     * BackTrainingOnboardingResetCommand uses it this way.
     */
    fun updateBackTrainingOnboardingCompletedStatus(completed: Boolean) {
        sharedPreferencesDataProvider.setBackTrainingOnboardingCompleted(completed)
    }
}
