/*
 * Raised when a command runs before the disease component exists.
 */
package de.torrotia.myhealth.travel.disease.presentation.error

class DiseaseConfigurationMissingException : DiseaseException()
