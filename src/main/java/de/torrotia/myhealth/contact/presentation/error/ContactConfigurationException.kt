/*
 * Signals that building the contact component failed, keeping the cause.
 */
package de.torrotia.myhealth.contact.presentation.error

class ContactConfigurationException(cause: Throwable) : ContactException(cause)
