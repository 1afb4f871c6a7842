/*
 * Exception whose cause is optional and defaults to null.
 */
package de.torrotia.commons.billmanagement.presentation.error

class BillNotFoundException(cause: Throwable? = null) : Exception(cause)
