/*
 * Sealed root of disease errors; subclasses must share this package and module.
 */
package de.torrotia.myhealth.travel.disease.presentation.error

sealed class DiseaseException(
    cause: Throwable? = null
) : Exception(cause)
