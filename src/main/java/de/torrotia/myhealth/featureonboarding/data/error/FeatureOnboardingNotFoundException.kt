/*
 * Signals that no onboarding screen matches a feature, and the message shows the identifier's
 * string value rather than the enum name.
 */
package de.torrotia.myhealth.featureonboarding.data.error

import de.torrotia.myhealth.featureonboarding.common.FeatureOnboardingIdentifier

class FeatureOnboardingNotFoundException(identifier: FeatureOnboardingIdentifier) : Exception("FeatureOnboarding for identifier ${identifier.value} not found.")
