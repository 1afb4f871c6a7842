package de.torrotia.myhealth.onboarding.data.provider.extension

import com.fasterxml.jackson.databind.ObjectMapper

import de.torrotia.foundation.extensions.named
import de.torrotia.myhealth.onboarding.data.model.OnboardingAuthenticationSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingConsentSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingForceUpdateSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingInformationSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingNetworkErrorSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingOsForceUpdateSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingOsSoftUpdateSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingReauthenticationSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingSoftUpdateSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingTechnicalErrorSlideDto

/**
 * Each string is the type name a slide carries in the onboarding JSON. Renaming one means payloads
 * using the old name no longer map to that DTO class. Every new slide DTO needs an entry here
 * before it can be deserialized.
 */
internal fun ObjectMapper.registerSubtypesForSlides() {
    this.registerSubtypes(
        named(OnboardingAuthenticationSlideDto::class.java, "landingPageAuthenticate"),
        named(OnboardingReauthenticationSlideDto::class.java, "landingPageReauthenticate"),
        named(OnboardingForceUpdateSlideDto::class.java, "updateForce"),
        named(OnboardingSoftUpdateSlideDto::class.java, "updateSoft"),
        named(OnboardingOsForceUpdateSlideDto::class.java, "osUpdateForce"),
        named(OnboardingOsSoftUpdateSlideDto::class.java, "osUpdateSoft"),
        named(OnboardingNetworkErrorSlideDto::class.java, "networkError"),
        named(OnboardingTechnicalErrorSlideDto::class.java, "backendError"),
        named(OnboardingConsentSlideDto::class.java, "consent"),
        named(OnboardingInformationSlideDto::class.java, "information"),
    )
}
