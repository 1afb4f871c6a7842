/*
 * Exception that always wraps a non-null underlying cause.
 */
package de.torrotia.commons.billmanagement.presentation.error

class BillConfigurationException(cause: Throwable) : Exception(cause)
