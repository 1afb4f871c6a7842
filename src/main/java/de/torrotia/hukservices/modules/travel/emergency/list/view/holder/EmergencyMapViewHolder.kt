/*
 * Shows a fixed position on an embedded Google map inside a card row and forwards taps to the
 * hosting context as the emergency menu delegate. The map view is created and resumed in the
 * constructor, then follows the host lifecycle. Each bind waits for the map, places or moves a
 * single reused marker, and centres the camera there. It then replaces the map click and root
 * click handlers with ones capturing the new coordinates. On tablets the map and its status
 * indicator are hidden, yet the same map setup and click handlers are still applied.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.view.holder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import de.torrotia.hukservices.modules.travel.emergency.list.view.EmergencyMenuRecyclerView
import de.torrotia.mobile.R
import de.torrotia.mobile.databinding.ItemEmergencyMapBinding
import de.torrotia.myhealth.cardmenu.presentation.view.CardMenuRecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class EmergencyMapViewHolder(parent: ViewGroup)
    : TypedViewHolder<EmergencyMapItem>(R.layout.item_emergency_map, parent), CardMenuRecyclerView.SpacingViewHolder {

    private val viewBinding by lazy { ItemEmergencyMapBinding.bind(itemView) }

    private val delegate = context as? EmergencyMenuRecyclerView.Delegate

    init {
        // The map view needs its own lifecycle calls; creating it with no saved state and resuming
        // at once lets it run before any host resume event arrives.
        viewBinding.uiEmergencyMap.onCreate(null)
        viewBinding.uiEmergencyMap.onResume()
        // Initialising the maps library here makes BitmapDescriptorFactory usable before bind
        // builds the marker icon.
        MapsInitializer.initialize(context)
        // The map follows its screen: paused and resumed with it, and released when it is destroyed,
        // whether this holder is shown, waiting to be recycled or dropped.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = viewBinding.uiEmergencyMap.onResume()
            override fun onPause(owner: LifecycleOwner) = viewBinding.uiEmergencyMap.onPause()
            override fun onDestroy(owner: LifecycleOwner) = viewBinding.uiEmergencyMap.onDestroy()
        })
    }

    /**
     * Created on the first bind that gets both a map and an icon, then moved and re-iconed on
     * later binds, so a recycled holder keeps one marker.
     */
    private var mapMarker : Marker? = null

    /**
     * Wraps the raw coordinates in a LatLng for the delegate; does nothing when the context is not
     * a delegate.
     */
    fun onTouchMap(latitude : Double, longitude : Double) {
        delegate?.onTouchMapItem(LatLng(latitude, longitude))
    }

    override fun bind(dataItem: EmergencyMapItem) {

        if (context.isTablet()) {
            viewBinding.uiEmergencyMap.visibility = View.GONE
            viewBinding.uiContainerStatusIndicator.visibility = View.GONE
        }

        // The callback may run after bind returns, and each bind queues its own. Marker, camera
        // and listeners therefore take the coordinates captured by that bind's callback.
        viewBinding.uiEmergencyMap.getMapAsync { map ->

            map.uiSettings.isMapToolbarEnabled = false
            // The user cannot pan or zoom, but a tap still reaches the map click listener set
            // below.
            map.uiSettings.setAllGesturesEnabled(false)

            val mapMarkerIcon = ContextCompat.getDrawable(context, R.drawable.ic_location_pin_active)?.toBitmap()

            // If the drawable cannot be loaded, this bind sets no marker, no camera position and
            // neither click handler.
            if (mapMarkerIcon != null) {

                if (mapMarker == null) {

                    mapMarker = map.addMarker(MarkerOptions()
                            .position(LatLng(dataItem.latitude, dataItem.longitude))
                            .icon(BitmapDescriptorFactory.fromBitmap(mapMarkerIcon))
                    )

                } else mapMarker?.let {
                    // For example, rebinding to an item at 48.1, 11.6 moves the existing marker
                    // there instead of adding a second one.
                    it.position = LatLng(dataItem.latitude, dataItem.longitude)
                    it.setIcon(BitmapDescriptorFactory.fromBitmap(mapMarkerIcon))
                }

                // position map at location
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(dataItem.latitude, dataItem.longitude), 15f))

                // on touch map
                map.setOnMapClickListener { onTouchMap(dataItem.latitude, dataItem.longitude) }

                // on touch map
                viewBinding.root.setDelayedClickListener {
                    // This does the same as the map click, so a tap on the card outside the map
                    // reports the same position. That includes taps anywhere on a tablet, where
                    // the map is hidden.
                    onTouchMap(dataItem.latitude, dataItem.longitude)
                }
            }
        }

    }

    override fun recycleView() {}



    /**
     * Each read returns a new empty Rect, so this row gets no extra spacing.
     */
    override val spacing: Rect get() = Rect()

}
