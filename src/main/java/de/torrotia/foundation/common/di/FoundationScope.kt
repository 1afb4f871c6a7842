/*
 * Custom Dagger scope; providers annotated with it yield one instance per FoundationComponent.
 */
package de.torrotia.foundation.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FoundationScope
