/*
 * Converts a list of data-layer slide DTOs into domain slide models, keeping input order. A type
 * check on each DTO picks the target model. Both authentication DTO kinds become the same
 * authentication slide, and the four update DTO kinds share one private extension that sets the
 * force and OS flags. Consent slides also convert each nested consent DTO through the
 * ConsentOnboarding secondary constructor. DTO types with no branch are dropped, so the output can
 * be shorter than the input.
 */
package de.torrotia.myhealth.onboarding.domain.mapper

import de.torrotia.myhealth.onboarding.data.model.OnboardingAuthenticationSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingConsentSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingForceUpdateSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingInformationSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingNetworkErrorSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingOsForceUpdateSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingOsSoftUpdateSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingReauthenticationSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingSoftUpdateSlideDto
import de.torrotia.myhealth.onboarding.data.model.OnboardingTechnicalErrorSlideDto
import de.torrotia.myhealth.onboarding.domain.model.ConsentOnboarding
import de.torrotia.myhealth.onboarding.domain.model.OnboardingAuthenticationSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingConsentSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingInformationSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingNetworkErrorSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingTechnicalErrorSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingUpdateSlide

/**
 * The mapping lives only in a companion object, so callers invoke it on the class without creating
 * an instance.
 */
class OnboardingSlideMapper {
    companion object {
        /**
         * Returns a new list in input order. An empty input gives an empty list, and several DTOs
         * with the same identifier each still produce their own slide.
         */
        fun mapOnboardingSlides(slides: List<OnboardingSlideDto>): List<OnboardingSlide> {
            // Mutable so the loop can append to it; the function returns it typed as a read-only
            // List.
            val onboardingSlides= mutableListOf<OnboardingSlide>()
            // Inside this lambda, return@forEach ends only the current element, so the else branch
            // skips a DTO without adding anything or stopping the loop.
            slides.forEach { slide ->
                val onboardingSlide = when (slide) {

                    is OnboardingAuthenticationSlideDto -> OnboardingAuthenticationSlide(
                        identifier = slide.identifier,
                        description = slide.description,
                        icon = slide.icon,
                        slideIcon = slide.slideIcon,
                        title = slide.title,
                        subTitle = slide.subTitle
                    )

                    is OnboardingReauthenticationSlideDto -> OnboardingAuthenticationSlide(
                        identifier = slide.identifier,
                        description = slide.description,
                        icon = slide.icon,
                        slideIcon = slide.slideIcon,
                        title = slide.title,
                        subTitle = slide.subTitle
                    )

                    is OnboardingSoftUpdateSlideDto -> slide.asUpdateSlide(slide.subTitle, false)

                    is OnboardingForceUpdateSlideDto -> slide.asUpdateSlide(slide.subTitle, true)

                    is OnboardingOsSoftUpdateSlideDto -> slide.asUpdateSlide(slide.subTitle, false, true)

                    is OnboardingOsForceUpdateSlideDto -> slide.asUpdateSlide(slide.subTitle, true, true)

                    is OnboardingNetworkErrorSlideDto -> OnboardingNetworkErrorSlide(
                        identifier = slide.identifier,
                        description = slide.description,
                        icon = slide.icon,
                        slideIcon = slide.slideIcon
                    )

                    is OnboardingTechnicalErrorSlideDto -> OnboardingTechnicalErrorSlide(
                        identifier = slide.identifier,
                        description = slide.description,
                        icon = slide.icon,
                        slideIcon = slide.slideIcon
                    )

                    is OnboardingConsentSlideDto -> OnboardingConsentSlide(
                        identifier = slide.identifier,
                        description = slide.description,
                        icon = slide.icon,
                        slideIcon = slide.slideIcon,
                        consents = slide.consents.map { ConsentOnboarding(it) }
                    )

                    is OnboardingInformationSlideDto -> OnboardingInformationSlide(
                        identifier = slide.identifier,
                        description = slide.description,
                        icon = slide.icon,
                        slideIcon = slide.slideIcon,
                        title = slide.title
                    )

                    // unknown slide types are skipped
                    else -> return@forEach
                }
                // Reached only when a branch matched, and every branch yields a non-null slide, so
                // the list never holds nulls.
                onboardingSlides.add(onboardingSlide)
            }

            return onboardingSlides
        }
    }
}

/**
 * Builds the single update model used by all four update DTO kinds: soft (false, false), force
 * (true, false), OS soft (false, true) and OS force (true, true). subTitle is a parameter, and
 * callers pass the smart-cast DTO's own subTitle.
 */
private fun OnboardingSlideDto.asUpdateSlide(
    subTitle: String?,
    isForce: Boolean = false,
    isOs: Boolean = false
): OnboardingUpdateSlide {
    // The base fields and title come from the receiver, and isOs is stored under the name
    // isOsVersion.
    return OnboardingUpdateSlide(
        identifier = this.identifier,
        description = this.description,
        icon = this.icon,
        slideIcon = this.slideIcon,
        title = this.title,
        subTitle = subTitle,
        isForce = isForce,
        isOsVersion = isOs
    )
}
