/*
 * Fetches the device location once on a background dispatcher and returns it as a Location inside
 * a Result. The repository is field-injected when the object is built, so injection must succeed
 * before execute runs.
 */
package de.torrotia.foundation.domain.usecase

import de.torrotia.foundation.common.UseCase
import de.torrotia.foundation.domain.configuration.ConfigurationCenter
import de.torrotia.foundation.domain.model.Location
import de.torrotia.foundation.domain.repository.LocationRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class LocationRequestUseCase(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : UseCase<Location> {
    @Inject
    internal lateinit var repository: LocationRepository

    init {
        // With a null component nothing is injected, and execute then fails on the unset
        // repository, which runCatching returns as a failure.
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute(): Result<Location> {
        return withContext(defaultDispatcher) {
            runCatching {
                val value = repository.retrieveLocation(true, null).first()
                Location(value.latitude, value.longitude)
            }
        }

    }

}
