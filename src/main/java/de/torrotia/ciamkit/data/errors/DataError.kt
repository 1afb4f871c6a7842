/*
 * Wraps a required cause with an optional message, both passed by name to Throwable.
 */
package de.torrotia.ciamkit.data.errors

class DataError(cause: Throwable, message: String? = null) : Throwable(message = message, cause = cause)
