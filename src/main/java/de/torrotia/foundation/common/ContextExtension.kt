/*
 * Suspending check of whether the device's location settings satisfy a location request built from
 * the default LocationRequestConfigurationDto values.
 */
package de.torrotia.foundation.common

import android.content.Context

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import de.torrotia.foundation.data.model.LocationRequestConfigurationDto

import kotlinx.coroutines.tasks.await

suspend fun Context.isLocationServiceAvailable(): Boolean {
    val configuration = LocationRequestConfigurationDto()
    val locationSettingsRequestBuilder = LocationSettingsRequest.Builder()
    with(LocationRequest.create()) {
        interval = configuration.interval
        fastestInterval = configuration.fastestInterval
        priority = configuration.priority
        locationSettingsRequestBuilder.addLocationRequest(this)
    }
    val locationSettingsRequest = locationSettingsRequestBuilder.build()

    // await() suspends until the settings task completes and rethrows its failure. Any throwable
    // from the client or the check, including unsatisfied settings, therefore yields false rather
    // than propagating.
    return try {
        val settingsClient = LocationServices.getSettingsClient(this)
        settingsClient.checkLocationSettings(locationSettingsRequest).await()

        true
    } catch (e: Throwable) {
        false
    }
}
