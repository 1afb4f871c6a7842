/*
 * Runtime-retained scope under which the endpoint component keeps one instance per binding.
 */
package de.torrotia.appconfiguration.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EndpointScope
