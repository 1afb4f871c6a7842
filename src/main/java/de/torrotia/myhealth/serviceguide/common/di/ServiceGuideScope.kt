/*
 * Marks bindings created once per ServiceGuideComponent instance.
 */
package de.torrotia.myhealth.serviceguide.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceGuideScope
