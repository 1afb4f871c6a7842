package de.torrotia.ciamkit.core.di.qualifier

import javax.inject.Qualifier

/**
 *
 * Qualifier for the BiometricIdentifier to identify a set of several identifiers.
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
 * Kept at runtime so the injector can pick this set over single identifier bindings.
 */
annotation class MultipleBiometricIdentifierQualifier
