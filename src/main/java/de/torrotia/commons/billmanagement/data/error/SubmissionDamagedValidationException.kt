/*
 * Exception that wraps a failure raised while checking a submission's page files.
 */
package de.torrotia.commons.billmanagement.data.error

class SubmissionDamagedValidationException(cause: Throwable?) : Exception(cause)
