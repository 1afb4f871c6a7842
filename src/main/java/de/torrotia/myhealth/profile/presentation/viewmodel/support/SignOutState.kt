/*
 * The sign-out states are Initial, Requested, Processing, Success (which carries an Intent) and
 * Error (which carries a reason).
 */
package de.torrotia.myhealth.profile.presentation.viewmodel.support

import android.content.Intent
import androidx.annotation.StringRes
import de.torrotia.myhealth.profile.R

sealed class SignOutState {

    class Error(val reason: Reason) : SignOutState() {
        /**
         * Each reason maps to a string resource for its message, and Network reuses a common
         * string.
         */
        enum class Reason(@param:StringRes val errorMessage: Int) {
            Blocked(R.string.label_profile_sign_out_error_blocked_description),
            Network(R.string.common_error_network_description),
            Unknown(R.string.label_profile_sign_out_error_description),
        }
    }

    data object Initial : SignOutState()

    class Success(val target: Intent) : SignOutState()

    data object Requested : SignOutState()

    data object Processing : SignOutState()
}
