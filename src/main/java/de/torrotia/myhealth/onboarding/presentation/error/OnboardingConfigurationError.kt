package de.torrotia.myhealth.onboarding.presentation.error

/**
 * This class represents an error that occurs while handling the onboarding configuration.
 */
class OnboardingConfigurationError(cause: Throwable) : Throwable(cause)
