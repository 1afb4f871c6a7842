/*
 * Dagger scope for ProfileComponent: a binding annotated with it is created once per component
 * instance.
 */
package de.torrotia.myhealth.profile.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileScope
