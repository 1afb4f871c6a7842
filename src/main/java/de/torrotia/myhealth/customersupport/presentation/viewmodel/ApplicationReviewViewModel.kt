/*
 * Keeps two preference values that decide whether a review prompt may show: a due time in epoch
 * milliseconds and a suppress flag. sharedPreferences is field-injected and lateinit, so it must
 * be set before any method runs, or access throws.
 */
package de.torrotia.myhealth.customersupport.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import de.torrotia.myhealth.customersupport.common.di.ApplicationReviewSharedPreferences
import java.util.Calendar
import javax.inject.Inject

class ApplicationReviewViewModel : ViewModel() {

    @Inject @ApplicationReviewSharedPreferences
    lateinit var sharedPreferences: SharedPreferences

    fun isDisplayDateReached(): Boolean {
        // The default is read before the comparison's own clock call, so a missing value always
        // makes this return true until persistDisplayDate stores a later time.
        val reviewDisplayDate = sharedPreferences.getLong(PREFERENCES_KEY_APPLICATION_REVIEW_DISPLAY_DATE, System.currentTimeMillis())
        return reviewDisplayDate <= System.currentTimeMillis()
    }

    fun isDisplaySuppressed(): Boolean {
        // Defaults to false, so the prompt is not suppressed until persistDisplaySuppress(true)
        // has been called.
        return sharedPreferences.getBoolean(PREFERENCES_KEY_APPLICATION_REVIEW_SUPPRESS, false)
    }

    /**
     * unit is a Calendar field constant, interval of it is added to the current time; e.g.
     * (7, Calendar.DAY_OF_MONTH) stores now plus seven days. apply() writes asynchronously.
     */
    fun persistDisplayDate(interval: Int, unit: Int) = with (sharedPreferences.edit()) {
        val displayDate = Calendar.getInstance().apply {
            add(unit, interval)
        }
        putLong(PREFERENCES_KEY_APPLICATION_REVIEW_DISPLAY_DATE, displayDate.timeInMillis)
        apply()
    }

    /**
     * Uses the same asynchronous apply() as persistDisplayDate; an immediate read from this
     * SharedPreferences instance still sees the new value.
     */
    fun persistDisplaySuppress(isSuppressed: Boolean) = with(sharedPreferences.edit()) {
        putBoolean(PREFERENCES_KEY_APPLICATION_REVIEW_SUPPRESS, isSuppressed)
        apply()
    }
}
