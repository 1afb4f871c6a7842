/*
 * Exception whose nullable cause must still be passed explicitly.
 */
package de.torrotia.commons.billmanagement.presentation.error

class BillNotPersistedException(cause: Throwable?) : Exception(cause)
