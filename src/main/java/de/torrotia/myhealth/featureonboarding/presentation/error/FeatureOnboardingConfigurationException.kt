/*
 * Subtype of the sealed onboarding exception that carries only an optional cause.
 */
package de.torrotia.myhealth.featureonboarding.presentation.error

class FeatureOnboardingConfigurationException(cause: Throwable? = null) : FeatureOnboardingException(cause = cause)
