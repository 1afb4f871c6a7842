/*
 * Qualifier that tells an activity Context binding apart from other Context bindings.
 */
package de.torrotia.mobile.common.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
