/*
 * Open base type for contact errors; each one needs a cause.
 */
package de.torrotia.myhealth.contact.presentation.error

open class ContactException(cause: Throwable) : Exception(cause)
