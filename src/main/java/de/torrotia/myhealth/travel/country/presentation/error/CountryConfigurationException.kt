/*
 * Wraps any throwable raised while building the country dependency component.
 */
package de.torrotia.myhealth.travel.country.presentation.error

class CountryConfigurationException(cause: Throwable?) : CountryException(cause)
