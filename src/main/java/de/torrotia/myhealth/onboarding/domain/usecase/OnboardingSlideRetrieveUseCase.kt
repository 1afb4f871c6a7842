/*
 * Fetches the onboarding slides from the injected SlideRepository for a given
 * notification-permission state and converts the DTOs into domain OnboardingSlide objects through
 * OnboardingSlideMapper.
 */
package de.torrotia.myhealth.onboarding.domain.usecase

import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.onboarding.domain.mapper.OnboardingSlideMapper
import de.torrotia.myhealth.onboarding.domain.model.OnboardingSlide
import de.torrotia.myhealth.onboarding.domain.repository.SlideRepository

import javax.inject.Inject

/**
 * Use case for retrieval slides from the repository.
 */
internal class OnboardingSlideRetrieveUseCase @Inject constructor(
    private val repository: SlideRepository
) : UseCase<OnboardingSlideRetrieveUseCase.Parameter, List<OnboardingSlide>>() {

    override suspend fun execute(parameter: Parameter): List<OnboardingSlide> {
        return OnboardingSlideMapper.mapOnboardingSlides(
            repository.retrieveSlides(parameter.notificationStatusDetermined)
        )
    }

    /**
     * The flag is the only input passed to the repository. As a data class, two Parameter values
     * with the same flag are equal.
     */
    data class Parameter(val notificationStatusDetermined: Boolean)
}
