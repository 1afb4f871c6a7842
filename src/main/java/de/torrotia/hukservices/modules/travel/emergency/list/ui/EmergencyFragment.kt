/*
 * Shows the emergency menu list and fills it with or without the device location, depending on
 * whether location can be obtained. On creation the fragment waits until it is resumed, checks the
 * location service and fine location permission, and then either asks the view model to start the
 * location stream or builds the list without a location. Once the view exists it observes the view
 * model's location stream. Each success rebuilds the list with the coordinates. Each failure
 * either launches a system resolution, asks the host activity for permission, or builds the list
 * without a location.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import dagger.android.support.AndroidSupportInjection
import de.torrotia.foundation.common.isLocationServiceAvailable
import de.torrotia.foundation.data.repository.support.isLocationAccessFineGranted
import de.torrotia.foundation.domain.error.LocationThrowable
import de.torrotia.foundation.domain.error.LocationThrowable.Reason.GooglePlayServicesMissing
import de.torrotia.foundation.domain.error.LocationThrowable.Reason.LocationPermissionMissing
import de.torrotia.foundation.domain.error.LocationThrowable.Reason.LocationSettingDisabled
import de.torrotia.hukservices.modules.travel.emergency.list.view.EmergencyMenuRecyclerView
import de.torrotia.hukservices.modules.travel.emergency.list.view.holder.EmergencyMapItem
import de.torrotia.hukservices.modules.travel.emergency.list.viewmodel.EmergencyListViewModel
import de.torrotia.mobile.core.permission.PermissionResultProcessor
import de.torrotia.mobile.databinding.FragmentEmergencyMenuBinding
import de.torrotia.mobile.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmergencyFragment : Fragment() {

    /**
     * Inflated once, on first access, so this one binding serves the whole fragment instance and
     * its root is what onCreateView returns.
     */
    private val viewBinding by lazy { FragmentEmergencyMenuBinding.inflate(layoutInflater) }
    private val viewModel: EmergencyListViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the fragment is created, which the
     * Activity Result API requires; results arrive in onResolution.
     */
    private val resolutionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            onResolution(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the loading state until the first build call replaces it with real content.
        viewBinding.uiRecyclerEmergencyMenu.onLoading()
        observeLocationStream()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): EmergencyMenuRecyclerView {
        return viewBinding.root
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach; the view model is injected only when
        // ConfigurationCenter.component is non-null.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        ConfigurationCenter.component?.inject(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Rebind the map item so it is redrawn after returning to the screen
        (viewBinding.uiRecyclerEmergencyMenu.adapter as TypedViewHolderAdapter<*>).let { adapter ->
            adapter.items
                .indexOfFirst { it is EmergencyMapItem }
                .takeIf { it != -1 }?.let { index ->
                    adapter.notifyItemChanged(index)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block suspends until the lifecycle reaches RESUMED, and it runs only once for each
        // onCreate.
        lifecycleScope.launchWhenResumed {
            val isServiceAvailable = requireContext().isLocationServiceAvailable()
            // Streaming starts only when both checks pass; otherwise the list is built with the
            // real service flag and a null location.
            if (isServiceAvailable && requireContext().isLocationAccessFineGranted()) {
                viewModel.loadLocationStream()
            } else {
                // The build call touches views, so it runs on the main dispatcher.
                withContext(Dispatchers.Main) {
                    viewBinding.uiRecyclerEmergencyMenu.build(
                        viewModel.isNetworkConnected(),
                        isServiceAvailable,
                        null,
                    )
                }
            }
        }
    }

    private fun observeLocationStream() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // update reaches a dead binding.
        viewModel.locationStream.observe(viewLifecycleOwner) { result ->
            result.trackError()
                .onSuccess(::onLocationStreamUpdate)
                .onFailure { error ->
                    when (error) {
                        is LocationThrowable -> onLocationStreamError(error)
                        else -> showNetworkErrorDialog({})
                    }
                }
        }
    }

    private fun onLocationStreamError(error: LocationThrowable) {
        when (val reason = error.reason) {
            is GooglePlayServicesMissing -> {
                // When the reason carries a resolution, the system dialog is launched and
                // onResolution handles the outcome; otherwise the list is built with the internet
                // state, service unavailable and no location.
                reason.resolution?.let {
                    resolutionLauncher.launch(IntentSenderRequest.Builder(it).build())
                } ?: run { viewModel.isInternetConnected {
                    viewBinding.uiRecyclerEmergencyMenu.build(it, false, null)
                }}
            }
            // Fine location is requested only if the host activity implements
            // PermissionResultProcessor.Delegate; otherwise nothing is shown or rebuilt here.
            LocationPermissionMissing -> {
                (activity as? PermissionResultProcessor.Delegate)
                    ?.onRequestPermission(
                        arrayOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                        )
                    )
            }
            is LocationSettingDisabled -> {
                reason.resolution?.let {
                    resolutionLauncher.launch(IntentSenderRequest.Builder(it).build())
                } ?: run { viewModel.isInternetConnected {
                    viewBinding.uiRecyclerEmergencyMenu.build(it, false, null)
                }}
            }
            else -> viewModel.isInternetConnected {
                viewBinding.uiRecyclerEmergencyMenu.build(it, false, null)
            }
        }
    }

    private fun onLocationStreamUpdate(location: LatLng) {
        // The coroutine starts on IO but switches straight to Main, so isNetworkConnected is also
        // evaluated on Main; for example, a fix at 52.5, 13.4 leads to build(connected, true, that
        // LatLng).
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                viewBinding.uiRecyclerEmergencyMenu.build(
                    viewModel.isNetworkConnected(),
                    true,
                    location,
                )
            }
        }
    }

    fun loadLocation() {
        // Publicly restarts the stream, just as an accepted resolution does.
        viewModel.loadLocationStream()
    }

    private fun onResolution(result: ActivityResult) {
        // Only RESULT_OK retries the stream; any other code, such as a cancelled dialog, builds
        // the list without a location.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.loadLocationStream()
        } else {
            viewModel.isInternetConnected {
                viewBinding.uiRecyclerEmergencyMenu.build(it, false, null)
            }
        }
    }

}
