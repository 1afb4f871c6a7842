/*
 * Unchecked exception with no message or cause, signalling a missing ApplicationDelegate.
 */
package de.torrotia.myhealth.foundation.presentation.error

class ApplicationDelegateUnavailableException : RuntimeException()
