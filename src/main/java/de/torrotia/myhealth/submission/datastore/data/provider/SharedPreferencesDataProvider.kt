/*
 * Keeps submission counters and one-time status flags in the injected SharedPreferences. Counters
 * read as 0 and flags as false until something has been written. Each increment reads the current
 * value through its getter and writes that value plus one inside an edit block. The flags can only
 * be switched to true, because no method here resets them.
 */
package de.torrotia.myhealth.submission.datastore.data.provider

import android.content.SharedPreferences
import androidx.core.content.edit

import de.torrotia.myhealth.foundation.common.di.MyHealthSharedPreferences
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreScope

import javax.inject.Inject

private const val KEY_CREATION_COUNT = "KEY_PREFERENCES_BILL_SUBMISSION_CURRENT_NUMBER"

private const val KEY_SENT_COUNTER = "KEY_PREFERENCES_BILL_SUBMISSION_SENT_BILL_COUNTER"

private const val KEY_SUBMISSION_LIST_RECOVERED = "KEY_PREFERENCES_SUBMISSION_LIST_RECOVERED"

private const val KEY_REALM_MIGRATED = "KEY_PREFERENCES_SUBMISSION_REALM_MIGRATED"

@SubmissionDatastoreScope
class SharedPreferencesDataProvider @Inject constructor(
    @MyHealthSharedPreferences
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Returns 0 until increaseSubmissionCreationCount has run at least once.
     */
    val submissionCreationCount: Int
        get() = sharedPreferences.getInt(KEY_CREATION_COUNT, 0)

    val submissionSentCount: Int
        get() = sharedPreferences.getInt(KEY_SENT_COUNTER, 0)

    /**
     * Starting from an unset key, the first call reads 0 and stores 1, and the next call stores 2.
     */
    fun increaseSubmissionCreationCount() {
        sharedPreferences.edit {
            putInt(KEY_CREATION_COUNT, submissionCreationCount + 1)
        }
    }

    fun increaseSubmissionSentCounter() {
        sharedPreferences.edit {
            putInt(KEY_SENT_COUNTER, submissionSentCount + 1)
        }
    }

    /**
     * Stays false until setRealmMigrationCompleted has been called.
     */
    fun isRealmMigrationCompleted(): Boolean {
        return sharedPreferences.getBoolean(KEY_REALM_MIGRATED, false)
    }

    fun isSubmissionListRecovered(): Boolean {
        return sharedPreferences.getBoolean(KEY_SUBMISSION_LIST_RECOVERED, false)
    }

    fun setRealmMigrationCompleted() {
        sharedPreferences.edit {
            putBoolean(KEY_REALM_MIGRATED, true)
        }
    }

    fun setSubmissionListRecovered() {
        sharedPreferences.edit {
            putBoolean(KEY_SUBMISSION_LIST_RECOVERED, true)
        }
    }
}
