/*
 * Dagger qualifier separating same-typed bindings; counterpart to LocalAssetProvider.
 */
package de.torrotia.myhealth.onboarding.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RemoteAssetProvider
