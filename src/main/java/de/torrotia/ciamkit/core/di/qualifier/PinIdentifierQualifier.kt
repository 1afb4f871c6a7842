package de.torrotia.ciamkit.core.di.qualifier

import javax.inject.Qualifier

/**
 *
 * Marks objects, that provide components, which handle pin as identifier for authentication.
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
/**
 * Kept at runtime so the injector can tell this binding apart from others.
 */
annotation class PinIdentifierQualifier
