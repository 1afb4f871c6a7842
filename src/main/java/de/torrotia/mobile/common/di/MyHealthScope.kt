/*
 * Custom Dagger scope; bindings annotated with it exist once per MyHealthComponent instance.
 */
package de.torrotia.mobile.common.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MyHealthScope
