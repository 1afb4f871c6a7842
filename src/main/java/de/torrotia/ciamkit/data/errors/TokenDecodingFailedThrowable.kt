/*
 * No-argument throwable; its class is the only signal it carries to handlers.
 */
package de.torrotia.ciamkit.data.errors

class TokenDecodingFailedThrowable : Throwable()
