// Stand-in for Google Play services' location, the host's part (a device part): the library's clients
// (play-services-location) talk to the Play services app, which the host has no code of. These Robolectric
// shadows answer, with the members the app calls: GoogleApiAvailability's check (available while the host's
// Play services package is installed: [PlayServices]), the settings client's location settings check
// (satisfied while the device's location is on) and the fused location provider's current position, last
// position and updates: the device's position from the setting host.location ("lat,lng", else 50.26,10.96),
// handed out only while location is on and the app holds a location permission. Registered with
// @Config(shadows = [PlayLocation.ShadowGoogleApiAvailability::class, …]) by the start and
// the tests that reach the emergency screen's location.
package de.torrotia.mobile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

object PlayLocation {

    /** The device's position: the setting host.location ("lat,lng"), else a plain default. */
    fun position(): Pair<Double, Double> = System.getProperty("host.location").orEmpty().ifBlank { "50.26,10.96" }
        .split(',').map { it.trim().toDouble() }.let { (lat, lng) -> lat to lng }

    @Implements(GoogleApiAvailability::class)
    class ShadowGoogleApiAvailability {
        /** Available while the Play services package is installed on the device, missing otherwise. */
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = runCatching { context.packageManager.getPackageInfo(PlayServices.PACKAGE, 0) }
            .fold({ ConnectionResult.SUCCESS }, { ConnectionResult.SERVICE_MISSING })
    }

    @Implements(LocationServices::class)
    class ShadowLocationServices {
        companion object {
            @JvmStatic
            @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocation(context.applicationContext).let { fused ->
                playedAs(FusedLocationProviderClient::class.java) { method, args -> fused.answer(method, args) }
            }

            @JvmStatic
            @Implementation
            fun getSettingsClient(context: Context): SettingsClient = playedAs(SettingsClient::class.java) { method, _ ->
                if (method.name == "checkLocationSettings") checkLocationSettings(context.applicationContext) else refuse(method)
            }
        }
    }

    /** Satisfied while the device's location is on (its providers' states as the response tells them); else it can't be changed from here. */
    private fun checkLocationSettings(context: Context): Task<LocationSettingsResponse> {
        val manager = context.getSystemService(LocationManager::class.java)
        if (!manager.isLocationEnabled) return Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
        val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val present = manager.allProviders
        val states = LocationSettingsStates(gps, network, false, LocationManager.GPS_PROVIDER in present, LocationManager.NETWORK_PROVIDER in present, false)
        return Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, states)))
    }

    /** The fused location provider: the device's position (none while location is off), for an app that holds a location permission. */
    private class FusedLocation(private val context: Context) {
        private var last: Location? = null
        private val updates = mutableMapOf<LocationCallback, Runnable>()
        private val handlers = mutableMapOf<LocationCallback, Handler>()

        fun answer(method: Method, args: Array<out Any?>): Any? = when {
            method.name == "getCurrentLocation" && args[0] is Int -> permitted { Tasks.forResult(fix()) }
            method.name == "getLastLocation" && args.isEmpty() -> permitted { Tasks.forResult(last) }
            method.name == "requestLocationUpdates" && args.size == 3 && args[1] is LocationCallback && args[2] is Looper ->
                permitted { requestUpdates(args[0] as LocationRequest, args[1] as LocationCallback, args[2] as Looper) }
            method.name == "removeLocationUpdates" && args[0] is LocationCallback -> {
                val callback = args[0] as LocationCallback
                updates.remove(callback)?.let { handlers.remove(callback)?.removeCallbacks(it) }
                Tasks.forResult<Void>(null)
            }
            else -> refuse(method)
        }

        /** A fix every interval of the request, the first at once, on [looper] until removed. */
        private fun requestUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
            val handler = Handler(looper)
            val tick = object : Runnable {
                override fun run() {
                    fix()?.let { callback.onLocationResult(LocationResult.create(listOf(it))) }
                    handler.postDelayed(this, request.intervalMillis)
                }
            }
            updates.put(callback, tick)?.let(handler::removeCallbacks)
            handlers[callback] = handler
            handler.post(tick)
            return Tasks.forResult<Void>(null)
        }

        private fun fix(): Location? {
            if (!context.getSystemService(LocationManager::class.java).isLocationEnabled) return null
            val (lat, lng) = position()
            return Location("fused").apply {
                latitude = lat
                longitude = lng
                accuracy = 10f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }.also { last = it }
        }

        private fun <T> permitted(task: () -> Task<T>): Task<T> =
            if (listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) task()
            else Tasks.forException(SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations."))
    }
}

/** An implementation of the interface [type] whose calls [answer] takes (calls of Object's members: by identity). */
internal fun <T> playedAs(type: Class<T>, answer: (Method, Array<out Any?>) -> Any?): T = type.cast(
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name.takeIf { method.declaringClass == Any::class.java }) {
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "${type.simpleName} (host)"
            else -> answer(method, args.orEmpty())
        }
    }
)

/** A call that the app makes nowhere, so the stand-in has no answer for it. */
internal fun refuse(method: Method): Nothing = throw UnsupportedOperationException("${method.declaringClass.simpleName}.${method.name} is not played by the host")
