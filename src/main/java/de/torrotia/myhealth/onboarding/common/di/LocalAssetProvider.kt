/*
 * Qualifier marking the application-asset AssetDataProvider binding that OnboardingModule
 * provides.
 */
package de.torrotia.myhealth.onboarding.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalAssetProvider
