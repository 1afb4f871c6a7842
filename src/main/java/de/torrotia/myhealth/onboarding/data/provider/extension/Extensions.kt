/*
 * Registers the onboarding slide DTO classes with a Jackson ObjectMapper under short type names,
 * so that a payload whose type id is one of these names can be bound to the matching slide class.
 * The extension has to run on a mapper before that mapper deserializes slides, and a name missing
 * from this list cannot be resolved by it.
 */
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

internal fun ObjectMapper.registerSubtypesForSlides() {
    // Names do not always mirror class names: backendError binds to the technical error slide, and
    // the two landing page names bind to the authentication and reauthentication slides.
    this.registerSubtypes(
        OnboardingAuthenticationSlideDto::class.java.named("landingPageAuthenticate"),
        OnboardingReauthenticationSlideDto::class.java.named("landingPageReauthenticate"),
        OnboardingForceUpdateSlideDto::class.java.named("updateForce"),
        OnboardingSoftUpdateSlideDto::class.java.named("updateSoft"),
        OnboardingOsForceUpdateSlideDto::class.java.named("osUpdateForce"),
        OnboardingOsSoftUpdateSlideDto::class.java.named("osUpdateSoft"),
        OnboardingNetworkErrorSlideDto::class.java.named("networkError"),
        OnboardingTechnicalErrorSlideDto::class.java.named("backendError"),
        OnboardingConsentSlideDto::class.java.named("consent"),
        OnboardingInformationSlideDto::class.java.named("information"),
    )
}
