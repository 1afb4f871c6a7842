/*
 * Sealed root of the onboarding errors, so every subclass must sit in this package and module.
 */
package de.torrotia.myhealth.featureonboarding.presentation.error

sealed class FeatureOnboardingException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
