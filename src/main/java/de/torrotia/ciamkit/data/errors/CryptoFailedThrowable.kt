/*
 * Wraps an optional cause; when one is given, Throwable(cause) also sets the message to the
 * cause's text.
 */
package de.torrotia.ciamkit.data.errors

class CryptoFailedThrowable(cause: Throwable? = null) : Throwable(cause)
