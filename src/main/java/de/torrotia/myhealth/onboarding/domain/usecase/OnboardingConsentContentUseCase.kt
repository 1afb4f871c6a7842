/*
 * Passes the given consent reference key straight to the injected SlideRepository and returns the
 * string it yields, with no mapping or caching in between.
 */
package de.torrotia.myhealth.onboarding.domain.usecase

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.onboarding.domain.repository.SlideRepository

import javax.inject.Inject

/**
 * UseCase retrieving the consent reference for the onboarding
 */
internal class OnboardingConsentContentUseCase @Inject constructor(
    private val repository: SlideRepository
) : UseCase<String, String>() {

    @Throws(RequestFailedException::class)
    override suspend fun execute(parameter: String): String {
        // Any RequestFailedException thrown by the repository reaches the caller of execute
        // unchanged.
        return repository.retrieveConsentReference(parameter)
    }
}
