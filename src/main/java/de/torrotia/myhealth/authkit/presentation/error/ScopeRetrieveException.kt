/*
 * Plain Exception outside the sealed hierarchies, with only an optional cause.
 */
package de.torrotia.myhealth.authkit.presentation.error

class ScopeRetrieveException(cause: Throwable? = null) : Exception(cause)
