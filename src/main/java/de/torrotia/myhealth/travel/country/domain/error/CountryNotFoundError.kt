/*
 * Declares a Throwable subtype that adds no message, cause or fields of its own.
 */
package de.torrotia.myhealth.travel.country.domain.error

class CountryNotFoundError : Throwable()
