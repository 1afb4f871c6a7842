/*
 * Qualifier that marks the application-level Context binding that MyHealthModule provides.
 */
package de.torrotia.mobile.common.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
