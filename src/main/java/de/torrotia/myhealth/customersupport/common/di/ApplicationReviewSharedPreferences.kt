/*
 * Dagger qualifier that separates the application review SharedPreferences binding from other
 * bindings of that type. Runtime retention and the listed targets let it mark provider methods,
 * fields, parameters and property accessors.
 */
package de.torrotia.myhealth.customersupport.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class ApplicationReviewSharedPreferences()
