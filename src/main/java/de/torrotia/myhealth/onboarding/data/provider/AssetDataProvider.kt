/*
 * Read access to onboarding slides, as a full list or as one slide looked up by identifier, null
 * when absent.
 */
package de.torrotia.myhealth.onboarding.data.provider

import de.torrotia.myhealth.onboarding.data.model.OnboardingSlideDto

interface AssetDataProvider {
    fun retrieveSlides(): List<OnboardingSlideDto>
    fun getSlideByIdentifier(identifier: String): OnboardingSlideDto?
}
