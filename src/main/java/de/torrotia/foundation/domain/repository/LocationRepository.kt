package de.torrotia.foundation.domain.repository

import android.location.Location

import de.torrotia.foundation.domain.error.LocationThrowable
import de.torrotia.foundation.domain.model.LocationRequestConfiguration

import kotlinx.coroutines.flow.Flow

/**
 * Every failure described below reaches the caller as a LocationThrowable. Its reason tells which
 * case occurred, because the Flow<Location> result cannot carry an error.
 */
interface LocationRepository {

    /**
     * Retrieve the location of the device as a [Flow] of locations.
     *
     * If location access is not granted, [LocationThrowable.Reason.LocationPermissionMissing] is thrown.
     *
     * If the Feature has not been initialized then
     * [LocationThrowable.Reason.InitialisationMissing] is returned.
     *
     * If the Google Play services are unavailable,
     * [LocationThrowable.Reason.GooglePlayServicesMissing] is returned with a possible
     * resolution action.
     *
     * If the location service is unavailable, [LocationThrowable.Reason.LocationSettingDisabled]
     * is returned with a possible resolution action.
     *
     * If an unexpected error occurs, [LocationThrowable.Reason.LocationRetrievalFailed].
     */
    @Throws(LocationThrowable::class)
    suspend fun retrieveLocation(
        isSingleRequest: Boolean,
        configuration: LocationRequestConfiguration?
    ): Flow<Location>

}
