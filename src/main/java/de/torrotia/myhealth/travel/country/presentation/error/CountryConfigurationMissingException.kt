/*
 * Signals that the country component was used before being configured.
 */
package de.torrotia.myhealth.travel.country.presentation.error

class CountryConfigurationMissingException : CountryException()
