/*
 * Alert dialog telling the user they are unauthorized; OK closes the hosting activity unless it is
 * the root of its task, and cancel does nothing.
 */
package de.torrotia.myhealth.authkit.presentation.dialog

import android.os.Bundle
import de.torrotia.myhealth.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration

class UserUnauthorizedDialog : AlertDialog() {

    companion object {

        const val TAG = "UserUnauthorizedDialog"

    }

    override fun onButtonCancelClick() {
    }

    override fun onButtonSubmitClick() {
        // requireActivity throws IllegalStateException when detached, so the null check must come
        // first.
        if (activity == null) return
        // A task-root activity stays open, because finishing it would leave its task empty.
        if (!requireActivity().isTaskRoot) requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyConfiguration(
            AlertDialogConfiguration(
                titleRessource = R.string.label_error_title_user_unauthorized,
                message = getString(R.string.label_error_message_user_unauthorized),
                submitLabel = R.string.common_label_ok
            )
        )
    }

}
