package de.torrotia.myhealth.onboarding.domain.repository

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.onboarding.data.model.OnboardingSlideDto

/**
 * Describes the functions to get slides related to the onboarding feature.
 */
interface SlideRepository {

    /**
     * Retrieves the consent link
     * @param consentReference - String identifying the type of consent to return
     */
    @Throws(RequestFailedException::class)
    suspend fun retrieveConsentReference(consentReference: String): String

    /**
     * Retrieves a list of implemented slides related to onboarding.
     * @param notificationStatusDetermined - True, if the notification permission state is determined,
     * false otherwise.
     */
    suspend fun retrieveSlides(notificationStatusDetermined: Boolean): List<OnboardingSlideDto>

    /**
     * Return a list of error slides.
     */
    suspend fun retrieveErrorSlide(): List<OnboardingSlideDto>
}
