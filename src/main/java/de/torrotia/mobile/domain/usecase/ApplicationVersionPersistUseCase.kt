package de.torrotia.mobile.domain.usecase

import de.torrotia.mobile.domain.repository.ApplicationInformationRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase

import javax.inject.Inject

/**
 * Use case which is responsible to persist the application version.
 *
 * @property repository The [ApplicationInformationRepository] for persisting the current application version.
 * @constructor Creates a fresh ApplicationVersionPersistUseCase.
 */
class ApplicationVersionPersistUseCase @Inject constructor(private val repository: ApplicationInformationRepository) : UseCase<String, Unit>() {
    /**
     * Persisting the current application version.
     *
     * @param parameter The information about the application version that should be persisted.
     */
    override suspend fun execute(parameter: String) {
        // The version string is passed on as given; an empty or malformed value is not rejected
        // here, and nothing is returned.
        repository.persistApplicationVersion(parameter)
    }

}
