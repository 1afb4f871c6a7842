/*
 * Scope annotation that ties a binding's lifetime to one FeatureOnboardingComponent instance.
 */
package de.torrotia.myhealth.featureonboarding.common.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureOnboardingScope
