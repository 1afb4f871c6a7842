/*
 * Stores whether the back-training onboarding is completed as one boolean, kept under a single
 * private key in the injected app preferences.
 */
package de.torrotia.myhealth.backtraining.data.provider

import android.content.SharedPreferences
import androidx.core.content.edit
import de.torrotia.myhealth.foundation.common.di.MyHealthSharedPreferences
import javax.inject.Inject

private const val BACK_TRAINING_ONBOARDING_COMPLETED_PREFERENCES_KEY = "KEY_PREFERENCES_BACK_TRAINING_ONBOARDING_COMPLETED"

class SharedPreferencesDataProvider @Inject constructor(
    @MyHealthSharedPreferences
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Returns false until a value has been stored.
     */
    fun isBackTrainingOnboardingCompleted(): Boolean =
        sharedPreferences.getBoolean(
            BACK_TRAINING_ONBOARDING_COMPLETED_PREFERENCES_KEY,
            false
        )

    fun setBackTrainingOnboardingCompleted(completed: Boolean) {
        // The edit extension uses apply by default, so the change is visible to reads at once but
        // is written to disk asynchronously.
        sharedPreferences.edit {
            putBoolean(
                BACK_TRAINING_ONBOARDING_COMPLETED_PREFERENCES_KEY,
                completed
            )
        }
    }
}
