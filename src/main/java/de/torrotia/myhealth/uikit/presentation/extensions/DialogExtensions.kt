package de.torrotia.myhealth.uikit.presentation.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.NetworkErrorDialog
import de.torrotia.myhealth.uikit.presentation.error.FragmentNotAddedException
import de.torrotia.myhealth.uikit.presentation.error.StateSavedException

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows the network error dialog using the [Fragment] as context
 * @param onFailure particular option if shown failed
 * @param onCancel callback if user dismissed the network error dialog
 * @param onSubmit callback if user confirmed the dialog
 */
fun Fragment.showNetworkErrorDialog(onSubmit: () -> Unit, onCancel: (() -> Unit)? = null, onFailure: (() -> Unit)? = onCancel) {
    // parentFragmentManager throws when the fragment is not attached, so detached fragments take
    // the failure path instead.
    if (isAdded) {
        val parentFragmentManager = parentFragmentManager
        showNetworkErrorDialog(parentFragmentManager, onSubmit, onCancel, onFailure)
    } else {
        FragmentNotAddedException().trackError()

        // By default onFailure is onCancel, so callers see the dialog as dismissed.
        onFailure?.invoke()
    }
}

/**
 * Shows the network error dialog using the [FragmentActivity] as context
 * @param onStateSaved active will be fired for the given fallback option
 * @param onCancel callback if user dismissed the network error dialog
 * @param onSubmit callback if user confirmed the dialog
 */
@Suppress("unused")
fun FragmentActivity.showNetworkErrorDialog(onSubmit: () -> Unit, onCancel: (() -> Unit)? = null, onStateSaved: (() -> Unit)? = onCancel) {
    val supportFragmentManager = supportFragmentManager
    showNetworkErrorDialog(supportFragmentManager, onSubmit, onCancel, onStateSaved)
}

private fun showNetworkErrorDialog(manager: FragmentManager, onSubmit: () -> Unit, onCancel: (() -> Unit)? = null, onStateSaved: (() -> Unit)? = onCancel) {
    NetworkErrorDialog().let { dialog ->
        dialog.lifecycleScope.launch {
            dialog.eventProcessor.collectLatest { confirmation ->
                if (confirmation == AlertDialog.DialogOption.SUBMIT) {
                    onSubmit()
                } else {
                    onCancel?.invoke()
                }
            }
        }

        // onStateSaved runs only when the dialog was not shown, never in addition to a user
        // choice.
        if (!dialog.showSafely(manager, "NetworkErrorDialog") && onStateSaved != null) {
            onStateSaved()
        }
    }
}

/**
 * Shows the [DialogFragment] if the host [FragmentActivity] didn't save its state. Otherwise the error is tracked.
 * @return Returns flag if dialog was added
 */
fun DialogFragment.showSafely(manager: FragmentManager, tag: String) =
    if (!manager.isStateSaved) {
        this.show(manager, tag)
        true
    } else {
        StateSavedException().trackError()
        false
    }
