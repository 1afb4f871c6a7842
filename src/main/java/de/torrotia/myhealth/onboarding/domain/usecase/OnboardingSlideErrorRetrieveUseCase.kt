/*
 * Fetches the error slides from the injected SlideRepository and converts the data-layer DTOs into
 * domain OnboardingSlide objects through OnboardingSlideMapper.
 */
package de.torrotia.myhealth.onboarding.domain.usecase

import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.onboarding.domain.mapper.OnboardingSlideMapper
import de.torrotia.myhealth.onboarding.domain.model.OnboardingSlide
import de.torrotia.myhealth.onboarding.domain.repository.SlideRepository

import javax.inject.Inject

/**
 * Use case for retrieval an error slide from the repository.
 */
internal class OnboardingSlideErrorRetrieveUseCase @Inject constructor(
    private val repository: SlideRepository
) : UseCase<Unit, List<OnboardingSlide>>() {

    /**
     * The parameter is Unit because fetching the error slides needs no input from the caller.
     */
    override suspend fun execute(parameter: Unit): List<OnboardingSlide> {
        return OnboardingSlideMapper.mapOnboardingSlides(repository.retrieveErrorSlide())
    }
}
