/*
 * Requires a message, which becomes the Throwable's message; no cause is attached.
 */
package de.torrotia.ciamkit.data.errors

class NetworkRequestFailedThrowable(message: String) : Throwable(message)
