package de.torrotia.myhealth.authkit.common.di

import javax.inject.Scope

/**
 * Custom Dagger scope annotation for the [AuthKitComponent].
 *
 * Annotation for providing a custom scope for the [AuthKitComponent].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthKitScope
