/*
 * A Dagger scope under which a binding exists once per FoundationComponent instance.
 */
package de.torrotia.myhealth.foundation.common.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FoundationScope
