/*
 * Wraps the cause of a failed application-information lookup.
 */
package de.torrotia.myhealth.backtraining.data.error

class ApplicationInformationNotFoundException(cause: Throwable?): Exception(cause)
