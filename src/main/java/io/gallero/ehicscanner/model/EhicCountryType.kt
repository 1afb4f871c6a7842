package io.gallero.ehicscanner.model

/**
 * A country whose EHIC the recognizer accepts (EhicRecognizerParameters.acceptedCountries).
 */
enum class EhicCountryType
