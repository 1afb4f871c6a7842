/*
 * Keeps the set of collapsed inbox section ids in the injected shared preferences under one fixed
 * key.
 */
package de.torrotia.myhealth.inbox.list.data.provider

import android.content.SharedPreferences
import de.torrotia.myhealth.foundation.common.di.MyHealthSharedPreferences
import javax.inject.Inject

/**
 * Local in-app preferences for the inbox screen.
 */
private const val KEY_COLLAPSED_INBOX_SECTIONS = "KEY_COLLAPSED_INBOX_SECTIONS"

class PreferenceDataProvider @Inject constructor(
    @param:MyHealthSharedPreferences private val sharedPreferences: SharedPreferences,
) {
    /**
     * Reading falls back to an empty set when nothing is stored. Writing replaces the whole set
     * and saves asynchronously with apply.
     */
    var collapsedSectionIds: Set<String>
        get() = sharedPreferences.getStringSet(KEY_COLLAPSED_INBOX_SECTIONS, emptySet()) ?: emptySet()
        set(identifiers) = sharedPreferences.edit().putStringSet(KEY_COLLAPSED_INBOX_SECTIONS, identifiers).apply()
}
