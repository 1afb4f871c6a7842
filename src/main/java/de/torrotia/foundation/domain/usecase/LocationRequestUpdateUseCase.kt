/*
 * Streams the device location as Results of the domain Location type. On construction, the
 * repository is injected through ConfigurationCenter. execute then fetches the location flow and
 * wraps each value or stream error in a Result.
 */
package de.torrotia.foundation.domain.usecase

import de.torrotia.foundation.common.FlowUseCase
import de.torrotia.foundation.domain.configuration.ConfigurationCenter
import de.torrotia.foundation.domain.model.Location
import de.torrotia.foundation.domain.model.LocationRequestConfiguration
import de.torrotia.foundation.domain.repository.LocationRepository

import javax.inject.Inject

import kotlin.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class LocationRequestUpdateUseCase(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val requestConfiguration: LocationRequestConfiguration? = null
) : FlowUseCase<Location> {

    @Inject
    internal lateinit var repository: LocationRepository

    init {
        // If component is still null, injection is skipped and execute fails on the uninitialised
        // repository, so the component must be set before construction.
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute(): Flow<Result<Location>> {
        return withContext(defaultDispatcher) {
            // Only this call runs on defaultDispatcher. Exceptions it throws itself propagate out
            // of execute rather than reaching the catch below.
            val locationFlow = repository.retrieveLocation(false, requestConfiguration)
            // Only latitude and longitude are kept from each platform Location.
            locationFlow
                .map { Result.success(Location(it.latitude, it.longitude)) }
                .catch { emit(Result.failure(it)) }
        }
    }

}
