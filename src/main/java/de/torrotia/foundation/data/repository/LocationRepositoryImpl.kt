/*
 * Turns the fused location provider into a cold Flow of Location values. Each collection builds a
 * request from the given or default configuration, then checks Play services, location permission
 * and location settings in that order, throwing a LocationThrowable that carries a resolution
 * PendingIntent where one exists. A single request emits one current fix and ends. Otherwise the
 * last known location is sent first, then updates arrive on the main looper until the collector
 * cancels and the callback is removed.
 */
package de.torrotia.foundation.data.repository

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener

import de.torrotia.foundation.data.model.LocationRequestConfigurationDto
import de.torrotia.foundation.data.repository.support.isLocationAccessCoarseGranted
import de.torrotia.foundation.data.repository.support.isLocationAccessFineGranted
import de.torrotia.foundation.domain.error.LocationThrowable
import de.torrotia.foundation.domain.error.LocationThrowable.Reason.GooglePlayServicesMissing
import de.torrotia.foundation.domain.error.LocationThrowable.Reason.LocationPermissionMissing
import de.torrotia.foundation.domain.error.LocationThrowable.Reason.LocationSettingDisabled
import de.torrotia.foundation.domain.model.LocationRequestConfiguration
import de.torrotia.foundation.domain.repository.LocationRepository

import java.util.concurrent.ExecutionException

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class LocationRepositoryImpl @Inject constructor(
    private val context: Context,
    private val locationClient: FusedLocationProviderClient
) : LocationRepository {
    // Token that never reports a cancellation.
    inner class LocationCancellationToken: CancellationToken() {
        /**
         * Always false, so getCurrentLocation is never asked to abort.
         */
        override fun isCancellationRequested() = false
        /**
         * The listener is neither stored nor called; a fresh token is returned instead.
         */
        override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken = LocationCancellationToken()
    }

    /**
     * Returns on SUCCESS and throws only for errors the user can resolve; other result codes
     * return without throwing.
     */
    private fun checkGooglePlayServicesAvailability(context: Context) {
        val googleApi = GoogleApiAvailability.getInstance()

        when (val value = googleApi.isGooglePlayServicesAvailable(context)) {
            ConnectionResult.SUCCESS -> return
            else -> {
                if (googleApi.isUserResolvableError(value)) {
                    // Request code 0 is passed for the resolution PendingIntent.
                    val pendingIntent = googleApi.getErrorResolutionPendingIntent(context, value, 0)
                    throw LocationThrowable(GooglePlayServicesMissing(pendingIntent))
                }
            }
        }
    }

    /**
     * Asks the settings client whether the device settings satisfy this exact request, so the
     * request must be built before this is called.
     */
    private suspend fun checkLocationSettings(context: Context, locationRequest: LocationRequest) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val settingsRequest = builder.build()

        try {
            val client = LocationServices.getSettingsClient(context)
            // await() turns a failed Task into a thrown exception, which the catch below handles.
            client.checkLocationSettings(settingsRequest).await()
        } catch (throwable: Throwable) {
            val pendingIntent = when {
                // The resolvable failure may come wrapped in an ExecutionException or be thrown
                // directly; both cases yield its resolution intent.
                throwable is ExecutionException && throwable.cause is ResolvableApiException ->
                    (throwable.cause as? ResolvableApiException)?.resolution
                throwable is ResolvableApiException -> throwable.resolution
                else -> null
            }

            // Every failure ends here, so an unresolvable one still reports
            // LocationSettingDisabled, with a null intent.
            throw LocationThrowable(LocationSettingDisabled(pendingIntent))
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun retrieveLocation(isSingleRequest: Boolean, configuration: LocationRequestConfiguration?): Flow<Location> {
        // Nothing runs until the flow is collected, and it runs again for each collector;
        // exceptions thrown inside reach the collector.
        return channelFlow {
            // With no configuration the defaults apply: HIGH_ACCURACY, 10000 ms and 2000 ms.
            val locationConfiguration = configuration?.let {
                LocationRequestConfigurationDto(
                    configuration
                )
            } ?: run {
                LocationRequestConfigurationDto()
            }

            checkGooglePlayServicesAvailability(context)

            // Either fine or coarse access is enough to continue.
            if (!(context.isLocationAccessFineGranted() || context.isLocationAccessCoarseGranted())) {
                throw LocationThrowable(LocationPermissionMissing)
            }

            val locationRequest = LocationRequest.create().apply {
                this.interval = locationConfiguration.interval
                this.fastestInterval = locationConfiguration.fastestInterval
                this.priority = locationConfiguration.priority
            }

            checkLocationSettings(context, locationRequest)

            if (isSingleRequest) {
                // The never-cancelling token means this suspends until the provider answers.
                val location = locationClient
                    .getCurrentLocation(locationConfiguration.priority, LocationCancellationToken())
                    .await()

                send(location)

                // Returning here ends the flow after one value, without registering for updates.
                return@channelFlow
            }

            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // send suspends, and onLocationResult is a plain callback, so each batch is
                    // sent from a coroutine launched in the flow's scope; only the first location
                    // of each batch is sent.
                    launch {
                        send(result.locations.first())
                    }
                }
            }

            // The last known location can be null, in which case nothing is sent before the
            // updates.
            locationClient.lastLocation.await()?.let {
                send(it)
            }

            // Updates are delivered on the main looper; await() returns once the registration
            // completes.
            locationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            ).await()

            // Keeps the flow open until the collector cancels, then removes the callback so
            // updates stop.
            awaitClose {
                locationClient.removeLocationUpdates(locationCallback)
            }
        }
    }
}
