/*
 * Persists submission settings in the injected shared preferences under three fixed keys, reading
 * them into a SubmissionSettings and writing a whole model back. Reads and writes share these
 * keys, so a new setting needs a key, a default in the read and a put in the write.
 */
package de.torrotia.myhealth.submission.settings.data.provider

import android.content.SharedPreferences
import de.torrotia.myhealth.foundation.common.di.MyHealthSharedPreferences
import de.torrotia.myhealth.submission.settings.data.model.SubmissionSettings
import javax.inject.Inject

private const val KEY_SHOW_CONNECTION_WARNING = "SHARED_PREFERENCES_KEY_SHOW_CONNECTION_WARNING"
private const val KEY_IS_DUMMY_IMAGE = "SHARED_PREFERENCES_KEY_IS_DUMMY_IMAGE"

private const val KEY_COLLAPSED_SUBMISSION_SECTIONS = "KEY_COLLAPSED_SUBMISSION_SECTIONS"

internal class SharedPreferencesDataProvider @Inject constructor(
    @MyHealthSharedPreferences private val sharedPreferences: SharedPreferences
) {
    /**
     * Missing keys fall back to defaults: the mobile data warning is on, the dummy image is off
     * and no sections are collapsed. A null string set also becomes empty.
     */
    fun retrieveSettings(): SubmissionSettings {
        return SubmissionSettings(
            isMobileDataWarningEnabled = sharedPreferences.getBoolean(
                KEY_SHOW_CONNECTION_WARNING,
                true,
            ),
            isDummyImageEnabled = sharedPreferences.getBoolean(
                KEY_IS_DUMMY_IMAGE,
                false,
            ),
            collapsedSubmissionSectionIds = sharedPreferences.getStringSet(
                KEY_COLLAPSED_SUBMISSION_SECTIONS,
                emptySet()
            ) ?: emptySet()
        )
    }

    fun updateSettings(model: SubmissionSettings) {
        val editor = sharedPreferences.edit()
            .putBoolean(KEY_SHOW_CONNECTION_WARNING, model.isMobileDataWarningEnabled)
            .putBoolean(KEY_IS_DUMMY_IMAGE, model.isDummyImageEnabled)
            .putStringSet(KEY_COLLAPSED_SUBMISSION_SECTIONS, model.collapsedSubmissionSectionIds)
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply()
    }
}
