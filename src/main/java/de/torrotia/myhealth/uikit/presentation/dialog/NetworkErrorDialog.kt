/*
 * Shows an error dialog whose text depends on a connectivity check. The check runs off the main
 * thread in onCreate, and its result is handed back to the main thread to build and apply the
 * dialog's configuration and layout. Both buttons emit a DialogOption through
 * mutableEventProcessor inside lifecycleScope. Cancel also finishes the host activity when it is
 * not the task root. networkProfiler is injected in onAttach, which the fragment lifecycle runs
 * before onCreate reads it.
 */
package de.torrotia.myhealth.uikit.presentation.dialog

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import de.torrotia.foundation.modules.network.profiler.NetworkProfiler
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.common.ConfigurationCenter
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkErrorDialog : AlertDialog() {

    @Inject
    lateinit var networkProfiler: NetworkProfiler

    private var disposable: Disposable = Disposables.empty()

    companion object {
        const val TAG = "NetworkErrorDialog"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If component is null, nothing is injected and reading networkProfiler in onCreate throws
        // UninitializedPropertyAccessException.
        ConfigurationCenter.component?.inject(this)
    }

    override fun onButtonCancelClick() {
        activity ?: return

        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.CANCEL)
        }

        with(activity) {
            // A null activity makes this null rather than false, so nothing is finished. The
            // task's root activity is also left open.
            if (this?.isTaskRoot == false) {
                activity?.finish()
            }
        }
    }

    override fun onButtonSubmitClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.SUBMIT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs on the IO dispatcher, and only its Boolean result is passed to Main,
        // where the dialog's views are configured.
        lifecycleScope.launch(Dispatchers.IO) {
            val isConnectedToInternet = networkProfiler.isConnectedToInternet()
            launch(Dispatchers.Main) {
                onReceiveNetworkStatus(isConnected = isConnectedToInternet)
            }

        }
    }

    private fun onReceiveNetworkStatus(isConnected: Boolean) {
        disposable.dispose()

        val configuration = AlertDialogConfiguration(
            titleRessource = R.string.common_error_network_title,
            message = getString(
                if (isConnected) {
                    R.string.common_error_backend_description
                } else {
                    R.string.common_error_network_description
                }
            ),
            submitLabel = R.string.common_label_retry,
            cancelLabel = R.string.common_label_cancel
        )

        applyConfiguration(configuration)
        // The configuration is applied before the layout is built from it.
        applyLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }
}
