/*
 * Wraps another Throwable as its cause, with no message or extra state.
 */
package de.torrotia.myhealth.consent.presentation.error

class ConsentError(cause: Throwable) : Throwable(cause)
