/*
 * processError has no branch for this type, so only its cause can be matched.
 */
package de.torrotia.myhealth.authkit.presentation.error

class BrowserMissingException(cause: Throwable? = null) : AuthenticationException(cause)
