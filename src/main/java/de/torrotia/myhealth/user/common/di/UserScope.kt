/*
 * A scope annotation, so each UserComponent keeps a single instance of every binding marked with
 * it.
 */
package de.torrotia.myhealth.user.common.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScope
