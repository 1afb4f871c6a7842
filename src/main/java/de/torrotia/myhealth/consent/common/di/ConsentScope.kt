package de.torrotia.myhealth.consent.common.di

import javax.inject.Scope

/**
 * Used to specify the consent specific dependencies.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ConsentScope
