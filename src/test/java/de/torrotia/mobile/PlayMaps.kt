// Stand-in for Google Maps (play-services-maps), the host's part (a device part): the library loads its
// map renderer from the Play services app, which the host has no code of. These Robolectric shadows play the
// map with the members the app calls: a MapView whose map exists from its onCreate to its onDestroy and is
// handed to getMapAsync's callbacks on the main thread (its camera kept in the saved state), the map's markers,
// camera (moved or animated at once), UI settings and click listener, the camera updates and marker icons the
// factories make, and MapsInitializer (done while Play services are available). It draws nothing: the host
// prints a map's markers and camera ([describe]), and `tap map` taps the map's centre ([tap]), which reaches
// the map's OnMapClickListener. Registered with @Config(shadows = [PlayMaps.ShadowMapView::class, …]) by the
// start and the tests that show the emergency screen's map.
package de.torrotia.mobile

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.WeakHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

object PlayMaps {

    /** What each camera update the factory made does to a camera. */
    private val cameraChanges = WeakHashMap<CameraUpdate, (CameraPosition?) -> CameraPosition>()

    /** The map [view] shows, as the host prints it: `(map: marker 50.26,10.96, camera 50.26,10.96 zoom 15.0)`. */
    fun describe(view: MapView): String {
        val map = shownMap(view)
        val parts = map?.markers.orEmpty().mapNotNull { Shadow.extract<ShadowMarker>(it).at }.map { "marker ${it.latitude},${it.longitude}" } +
            listOfNotNull(map?.camera?.let { "camera ${it.target.latitude},${it.target.longitude} zoom ${it.zoom}" })
        return if (parts.isEmpty()) "(map)" else "(map: ${parts.joinToString()})"
    }

    /** A finger taps the map in [view] at its centre (the camera's target): its click listener gets that place; false when it shows no map. */
    fun tap(view: MapView): Boolean {
        val map = shownMap(view) ?: return false
        map.camera?.let { map.clickListener?.onMapClick(it.target) }
        return true
    }

    /** The map [view] shows once created (none where these shadows aren't registered: a test that shows no map). */
    private fun shownMap(view: MapView): ShadowGoogleMap? = (Shadow.extract<Any>(view) as? ShadowMapView)?.map?.let { Shadow.extract<ShadowGoogleMap>(it) }

    @Implements(MapView::class)
    class ShadowMapView : ShadowViewGroup() {
        var map: GoogleMap? = null
        private val waiting = mutableListOf<OnMapReadyCallback>()
        private val main = Handler(Looper.getMainLooper())

        @Implementation
        fun onCreate(savedInstanceState: Bundle?) {
            val created = GoogleMap(playedAs(IGoogleMapDelegate::class.java) { method, _ -> refuse(method) })
            savedInstanceState?.getDoubleArray(SAVED_CAMERA)?.let { (lat, lng, zoom) -> Shadow.extract<ShadowGoogleMap>(created).camera = CameraPosition.fromLatLngZoom(LatLng(lat, lng), zoom.toFloat()) }
            map = created
            deliver()
        }

        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) {
            waiting += callback
            deliver()
        }

        /** Each waiting callback gets the map in a later message of the main thread, as the renderer hands it once ready. */
        private fun deliver() {
            val ready = map ?: return
            waiting.forEach { callback -> main.post { if (map === ready) callback.onMapReady(ready) } }
            waiting.clear()
        }

        @Implementation
        fun onSaveInstanceState(outState: Bundle) {
            map?.let { Shadow.extract<ShadowGoogleMap>(it).camera }?.let { outState.putDoubleArray(SAVED_CAMERA, doubleArrayOf(it.target.latitude, it.target.longitude, it.zoom.toDouble())) }
        }

        @Implementation
        fun onDestroy() {
            map = null
        }

        // The renderer's frames and memory, which the host doesn't draw or hold
        @Implementation fun onStart() = Unit
        @Implementation fun onResume() = Unit
        @Implementation fun onPause() = Unit
        @Implementation fun onStop() = Unit
        @Implementation fun onLowMemory() = Unit
    }

    @Implements(GoogleMap::class)
    class ShadowGoogleMap {
        val markers = mutableListOf<Marker>()
        var camera: CameraPosition? = null
        var clickListener: GoogleMap.OnMapClickListener? = null
        private val settings = mutableMapOf<String, Boolean>()
        private val shownSettings: UiSettings by lazy {
            ReflectionHelpers.callConstructor(UiSettings::class.java, ClassParameter.from(IUiSettingsDelegate::class.java,
                playedAs(IUiSettingsDelegate::class.java) { method, args ->
                    if (method.name.startsWith("set")) settings[method.name.removePrefix("set")] = args[0] as Boolean else refuse(method)
                }))
        }

        @Implementation
        fun getUiSettings(): UiSettings = shownSettings

        @Implementation
        fun addMarker(options: MarkerOptions): Marker {
            // the marker's renderer delegate, which its members that the app calls don't use (Robolectric adds a constructor of its own)
            val constructor = Marker::class.java.constructors.single { it.parameterTypes.singleOrNull()?.isInterface == true }
            val marker = Marker::class.java.cast(constructor.newInstance(playedAs(constructor.parameterTypes.single()) { method, _ -> refuse(method) }))
            Shadow.extract<ShadowMarker>(marker).apply { at = options.position; image = options.icon }
            markers += marker
            return marker
        }

        @Implementation
        fun moveCamera(update: CameraUpdate) {
            camera = cameraChanges.getValue(update)(camera)
        }

        /** The camera goes there at once (the host draws no frames in between). */
        @Implementation
        fun animateCamera(update: CameraUpdate) = moveCamera(update)

        @Implementation
        fun setOnMapClickListener(listener: GoogleMap.OnMapClickListener?) {
            clickListener = listener
        }
    }

    @Implements(Marker::class)
    class ShadowMarker {
        var at: LatLng? = null
        var image: BitmapDescriptor? = null

        @Implementation
        fun setPosition(position: LatLng) {
            at = position
        }

        @Implementation
        fun setIcon(icon: BitmapDescriptor?) {
            image = icon
        }
    }

    @Implements(CameraUpdateFactory::class)
    class ShadowCameraUpdateFactory {
        companion object {
            /** To [target], keeping the zoom (a map's first camera: zoom 2). */
            @JvmStatic
            @Implementation
            fun newLatLng(target: LatLng): CameraUpdate = update { CameraPosition.fromLatLngZoom(target, it?.zoom ?: 2f) }

            @JvmStatic
            @Implementation
            fun newLatLngZoom(target: LatLng, zoom: Float): CameraUpdate = update { CameraPosition.fromLatLngZoom(target, zoom) }

            private fun update(change: (CameraPosition?) -> CameraPosition): CameraUpdate =
                ReflectionHelpers.callConstructor(CameraUpdate::class.java, ClassParameter.from(IObjectWrapper::class.java, ObjectWrapper.wrap(change)))
                    .also { cameraChanges[it] = change }
        }
    }

    /** A marker's icon: the image, or its resource, which the renderer would draw. */
    @Implements(BitmapDescriptorFactory::class)
    class ShadowBitmapDescriptorFactory {
        companion object {
            @JvmStatic
            @Implementation
            fun fromResource(resourceId: Int): BitmapDescriptor = BitmapDescriptor(ObjectWrapper.wrap(resourceId))

            @JvmStatic
            @Implementation
            fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(ObjectWrapper.wrap(image))
        }
    }

    @Implements(MapsInitializer::class)
    class ShadowMapsInitializer {
        companion object {
            /** Maps are ready where Play services are available; the result is that check's. */
            @JvmStatic
            @Implementation
            fun initialize(context: Context): Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        }
    }

    private const val SAVED_CAMERA = "host.map.camera"
}
