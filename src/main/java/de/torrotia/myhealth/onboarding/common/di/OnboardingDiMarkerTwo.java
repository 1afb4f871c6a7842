/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package de.torrotia.myhealth.onboarding.common.di;

public final class OnboardingDiMarkerTwo {
}
