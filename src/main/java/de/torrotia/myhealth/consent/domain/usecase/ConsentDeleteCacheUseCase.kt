/*
 * Delegates straight to the repository to clear the cached consents, taking no input and giving
 * back the repository call's Unit.
 */
package de.torrotia.myhealth.consent.domain.usecase

import de.torrotia.myhealth.consent.domain.repository.ConsentRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase

import javax.inject.Inject

class ConsentDeleteCacheUseCase @Inject constructor(private val repository: ConsentRepository) : UseCase<Unit, Unit>() {
    override suspend fun execute(parameter: Unit) = repository.deleteCacheConsent()
}
