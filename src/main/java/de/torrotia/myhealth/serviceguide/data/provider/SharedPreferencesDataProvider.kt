/*
 * Keeps whether the service guide onboarding is completed as one boolean in the injected shared
 * preferences.
 */
package de.torrotia.myhealth.serviceguide.data.provider

import android.content.SharedPreferences

import androidx.core.content.edit

import de.torrotia.myhealth.foundation.common.di.MyHealthSharedPreferences

import javax.inject.Inject

class SharedPreferencesDataProvider @Inject constructor (
    @param:MyHealthSharedPreferences private val sharedPreferences: SharedPreferences
) {

    companion object {
        private const val ONBOARDING_COMPLETED = "SERVICE_GUIDE_ONBOARDING_COMPLETED"
    }

    /**
     * Returns false until a status has been stored under this key.
     */
    fun isOnboardingCompleted() = sharedPreferences.getBoolean(ONBOARDING_COMPLETED, false)

    fun setOnboardingStatus(isCompleted: Boolean) {
        // Without a commit argument, edit applies the change asynchronously instead of committing
        // it.
        sharedPreferences.edit {
            putBoolean(ONBOARDING_COMPLETED, isCompleted)
        }
    }

}
