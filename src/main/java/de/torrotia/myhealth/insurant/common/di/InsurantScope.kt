/*
 * Dagger scope: a binding marked with it lives as long as its component instance.
 */
package de.torrotia.myhealth.insurant.common.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class InsurantScope
