/*
 * Shows the device's current location on an embedded map view with a pin and formatted
 * coordinates, and falls back to a failure overlay when no location can be obtained. Location
 * results arrive through the view model's LiveData stream. A success centers the map and places or
 * moves a single marker. A failure either launches a resolution intent, asks the host activity for
 * fine location permission, or shows the overlay. Each lifecycle callback is forwarded to the map
 * view, and a resolution that returns RESULT_OK starts another location load.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.map.ui

import android.Manifest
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
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import de.torrotia.foundation.domain.error.LocationThrowable
import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.support.formatLatitude
import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.support.formatLongitude
import de.torrotia.hukservices.modules.travel.emergency.list.viewmodel.EmergencyListViewModel
import de.torrotia.mobile.R
import de.torrotia.mobile.core.permission.PermissionResultProcessor
import de.torrotia.mobile.databinding.FragmentEmergencyMapBinding
import de.torrotia.mobile.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityGone
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityVisible

class EmergencyMapFragment : Fragment() {

    // MARK: - Initialization

    private val viewModel: EmergencyListViewModel by viewModels()

    /**
     * Inflated lazily from the fragment's own layoutInflater and kept for the fragment's lifetime,
     * so onCreate can reach the map view before onCreateView runs, and onCreateView returns this
     * same hierarchy every time.
     */
    private val viewBinding: FragmentEmergencyMapBinding by lazy {
        FragmentEmergencyMapBinding.inflate(layoutInflater)
    }

    /**
     * The one pin reused across updates; it stays null until the first map callback adds it.
     */
    private var locationMarker: Marker? = null

    // MARK: - Data Exchange

    fun loadLocation() {
        viewModel.loadLocationStream()
    }

    //endregion

    // MARK: - Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection is skipped when the component is null, because of the safe call.
        ConfigurationCenter.component?.inject(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view gets the saved state here, before its view is returned from onCreateView.
        viewBinding.uiEmergencyMapView.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = viewBinding.root

    override fun onStart() {
        super.onStart()
        viewBinding.uiEmergencyMapView.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.uiEmergencyMapCenter.setDelayedClickListener {
            loadLocation()
        }

        // The observer is registered before the first load, and each tap on the center button
        // repeats the load.
        observeLocationStream()
        loadLocation()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.uiEmergencyMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.uiEmergencyMapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.uiEmergencyMapView.onDestroy()
    }

    /**
     * The map view writes its state into the same bundle before the superclass saves.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewBinding.uiEmergencyMapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        viewBinding.uiEmergencyMapView.onStop()
    }

    override fun onLowMemory() {
        viewBinding.uiEmergencyMapView.onLowMemory()
        super.onLowMemory()
    }

    //endregion

    // MARK: - User Interface

    private fun centerMap(
        adjustZoom: Boolean = false,
        location: LatLng
    ) {
        // With adjustZoom true the camera moves and zooms to level 15; with false it only pans and
        // keeps the current zoom. onLocationStreamUpdate always passes true.
        val locationUpdate = if (adjustZoom) {
            CameraUpdateFactory.newLatLngZoom(location, 15f)
        } else {
            CameraUpdateFactory.newLatLng(location)
        }

        val icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_pin_card)

        // The callback runs once the map is ready. The first call adds the marker and later calls
        // move the existing one, so at most one pin is shown.
        viewBinding.uiEmergencyMapView.getMapAsync { map ->
            map.uiSettings.isZoomControlsEnabled = false

            if (locationMarker == null) {
                locationMarker = map.addMarker(MarkerOptions().position(location).icon(icon))
            } else {
                locationMarker?.position = location
                locationMarker?.setIcon(icon)
            }

            map.animateCamera(locationUpdate)
        }

        // The coordinates panel is shown right away, before the asynchronous map callback has run.
        viewBinding.uiEmergencyMapCoordinates.visibilityVisible()
    }

    //endregion

    // MARK: - Behavior

    private fun observeLocationStream() {
        viewModel.locationStream.observe(viewLifecycleOwner) { result ->
            result.onSuccess { location ->
                onLocationStreamUpdate(location)
            }

            // LocationThrowable failures get handling specific to their reason, and any other
            // error goes to the generic overlay.
            result.onFailure {
                if (it is LocationThrowable) {
                    onLocationStreamError(it)
                } else {
                    onError()
                }
            }
        }
    }

    private fun onError() {
        viewBinding.uiEmergencyMapLoadingFailedOverlay.visibilityVisible()
        viewBinding.uiEmergencyMapView.visibilityGone()
        viewBinding.uiEmergencyMapCenter.visibilityGone()
        viewBinding.uiEmergencyMapCoordinates.visibilityGone()

        // The failure label is chosen only after the connectivity callback answers, so the overlay
        // can briefly show its previous text.
        viewModel.isInternetConnected { isConnected ->
            if (isConnected) { // Internet connected
                viewBinding.uiEmergencyMapFailedLabel.setText(R.string.emergency_map_large_loading_no_location)
            } else { // Internet disconnected
                viewBinding.uiEmergencyMapFailedLabel.setText(R.string.emergency_map_large_loading_failed)
            }
        }
    }

    private fun onLocationStreamUpdate(location: LatLng) {
        viewBinding.uiEmergencyMapLocation.text = getString(
            R.string.emergency_map_location,
            location.formatLatitude(),
            location.formatLongitude()
        )
        viewBinding.uiEmergencyMapLoadingFailedOverlay.visibilityGone()
        viewBinding.uiEmergencyMapView.visibilityVisible()
        viewBinding.uiEmergencyMapCenter.visibilityVisible()
        viewBinding.uiEmergencyMapCoordinates.visibilityVisible()
        centerMap(adjustZoom = true, location)
    }

    private fun onLocationStreamError(error: LocationThrowable) {
        val reason = error.reason

        when (reason) {
            is LocationThrowable.Reason.GooglePlayServicesMissing -> {
                // When the error carries a resolution, it is launched. Otherwise the host activity
                // is finished, if the fragment is still attached, because the let block returns a
                // non-null Unit only when it runs.
                reason.resolution?.let {
                    this.resolutionLauncher.launch(IntentSenderRequest.Builder(it).build())
                } ?: activity?.finish()
            }

            // The request is sent only when the host activity implements
            // PermissionResultProcessor.Delegate. Otherwise nothing happens, and no overlay is
            // shown.
            LocationThrowable.Reason.LocationPermissionMissing -> {
                (activity as? PermissionResultProcessor.Delegate)?.onRequestPermission(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                )
            }

            is LocationThrowable.Reason.LocationSettingDisabled -> {
                reason.resolution?.let {
                    resolutionLauncher.launch(IntentSenderRequest.Builder(it).build())
                }

                // The overlay and label are shown whether or not a resolution was launched, and
                // the label keeps whatever text it already had.
                viewBinding.uiEmergencyMapLoadingFailedOverlay.visibility = View.VISIBLE
                viewBinding.uiEmergencyMapCenter.visibility = View.GONE
                viewBinding.uiEmergencyMapView.visibility = View.GONE
                viewBinding.uiEmergencyMapFailedLabel.visibility = View.VISIBLE
            }

            else -> return onError()
        }
    }

    //endregion

    // MARK: - Resolution Launching

    private val resolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result -> onResolution(result = result) }

    /**
     * The launcher is registered in a property initializer, so it exists before the fragment is
     * created. Only RESULT_OK reloads the location; a cancel or any other code leaves the current
     * screen unchanged.
     */
    private fun onResolution(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                return viewModel.loadLocationStream()
            }

            else -> {}
        }
    }

    //endregion
}
