/*
 * Fronts the two settings providers: preference-backed settings are read, edited and written
 * through one provider, and storage figures come from the other. Only the storage lookup suspends.
 */
package de.torrotia.myhealth.submission.settings.data.repository

import de.torrotia.myhealth.submission.settings.data.model.SubmissionSettings
import de.torrotia.myhealth.submission.settings.data.model.SubmissionStorageInformation
import de.torrotia.myhealth.submission.settings.data.provider.DataStorageInformationProvider
import de.torrotia.myhealth.submission.settings.data.provider.SharedPreferencesDataProvider
import javax.inject.Inject

internal class SubmissionSettingsRepository @Inject constructor(
    private val preferencesDataProvider: SharedPreferencesDataProvider,
    private val dataStorageProvider: DataStorageInformationProvider
) {
    /**
     * Read-modify-write: the editor receives the currently stored settings, and whatever it
     * returns is persisted in full and returned. An editor that turns on one flag therefore has
     * every field of its returned model stored, not just that flag.
     */
    fun editAndRetrieve(editor: (SubmissionSettings) -> SubmissionSettings): SubmissionSettings {
        val model =
            editor.invoke(preferencesDataProvider.retrieveSettings())
        preferencesDataProvider.updateSettings(model)
        return model
    }

    fun retrieve(): SubmissionSettings {
        return preferencesDataProvider.retrieveSettings()
    }

    suspend fun retrieveSettingsStorageInformation(): SubmissionStorageInformation =
        dataStorageProvider.retrieveStorageInformation()
}
