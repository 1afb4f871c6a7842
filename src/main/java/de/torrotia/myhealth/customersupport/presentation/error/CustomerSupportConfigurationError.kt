/*
 * Marks a failure while building the customer support configuration and keeps its cause.
 */
package de.torrotia.myhealth.customersupport.presentation.error

class CustomerSupportConfigurationError (cause: Throwable): Throwable(cause)
