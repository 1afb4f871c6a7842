/*
 * Sealed root of the country errors, so a when over them can be exhaustive.
 */
package de.torrotia.myhealth.travel.country.presentation.error

sealed class CountryException(cause: Throwable? = null) : Exception(cause)
