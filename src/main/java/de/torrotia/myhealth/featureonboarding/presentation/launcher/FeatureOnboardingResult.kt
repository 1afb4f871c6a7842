package de.torrotia.myhealth.featureonboarding.presentation.launcher

import de.torrotia.myhealth.featureonboarding.common.FeatureOnboardingIdentifier

/**
 * Sealed interface representing the possible results of a feature onboarding request.
 *
 * [IdentifierResult]
 * [Confirmed]
 * [NotNeeded]
 * [NotAvailable]
 * [Canceled]
 */
sealed interface FeatureOnboardingResult {
    /**
     * Every result except Canceled carries the identifier, so callers can tell which onboarding a
     * result belongs to.
     */
    sealed class IdentifierResult : FeatureOnboardingResult {
        abstract val identifier: FeatureOnboardingIdentifier
    }

    data class Confirmed(override val identifier: FeatureOnboardingIdentifier) : IdentifierResult()
    data class NotNeeded(override val identifier: FeatureOnboardingIdentifier) : IdentifierResult()
    data class NotAvailable(override val identifier: FeatureOnboardingIdentifier) : IdentifierResult()
    /**
     * Has no identifier because it is also returned when the result intent lacks one.
     */
    data object Canceled : FeatureOnboardingResult
}
