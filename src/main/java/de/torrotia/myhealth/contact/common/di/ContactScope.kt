package de.torrotia.myhealth.contact.common.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Dagger specific scope for the Contact Module to keep Classes isolated to this Feature.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ContactScope
