package de.torrotia.myhealth.onboarding.presentation.error

/**
 * This class represents a general error that occurs during the onboarding process.
 */
class OnboardingError(cause: Throwable) : Throwable(cause)
