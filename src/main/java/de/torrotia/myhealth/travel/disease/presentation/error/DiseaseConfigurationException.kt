/*
 * Wraps whatever failed while building the disease component.
 */
package de.torrotia.myhealth.travel.disease.presentation.error

class DiseaseConfigurationException(cause: Throwable) : DiseaseException(cause)
