/*
 * Qualifier annotation kept at runtime, so the injector can tell this binding apart from others of
 * the same type. It can be put on fields, parameters, provider functions and property accessors.
 */
package de.torrotia.ciamkit.core.di.qualifier

import javax.inject.Qualifier

/**
 *
 * Marks objects, that provide the [PrivateKeyData][de.torrotia.ciamkit.core.data.privatekey.PrivateKeyData].
 *
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class DefaultKeyStoreDataProvider
