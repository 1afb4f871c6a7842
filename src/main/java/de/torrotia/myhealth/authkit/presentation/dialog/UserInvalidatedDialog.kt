/*
 * Alert dialog telling the user that their account was invalidated; OK logs out through the
 * hosting activity and cancel does nothing.
 */
package de.torrotia.myhealth.authkit.presentation.dialog

import android.os.Bundle
import de.torrotia.myhealth.R
import de.torrotia.myhealth.authkit.presentation.extensions.logout
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration

class UserInvalidatedDialog : AlertDialog() {

    companion object {

        const val TAG = "UserInvalidatedDialog"

    }

    override fun onButtonCancelClick() = Unit

    override fun onButtonSubmitClick() {
        // activity is null once the fragment is detached, so the safe call skips the logout
        // instead of throwing.
        activity?.logout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; getString needs the fragment attached to a context.
        applyConfiguration(
            AlertDialogConfiguration(
                titleRessource = R.string.label_error_title_user_invalidated,
                message = getString(R.string.label_error_message_user_invalidated),
                submitLabel = R.string.common_label_ok
            )
        )
    }

}
