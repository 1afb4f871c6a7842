/*
 * Empty final class with no members; holds no state or behavior.
 */
package de.torrotia.myhealth.featureonboarding.common.di;

public final class FeatureOnboardingMarkerAlt {
}
