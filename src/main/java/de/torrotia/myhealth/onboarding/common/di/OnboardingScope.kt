/*
 * Custom scope tying OnboardingModule bindings to one OnboardingComponent instance.
 */
package de.torrotia.myhealth.onboarding.common.di

import javax.inject.Scope

@Scope
@Retention
annotation class OnboardingScope
