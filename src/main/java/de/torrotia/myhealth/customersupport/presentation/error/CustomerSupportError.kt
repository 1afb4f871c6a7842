/*
 * Common error type for customer support commands that wraps the underlying cause.
 */
package de.torrotia.myhealth.customersupport.presentation.error

class CustomerSupportError(cause: Throwable): Throwable(cause)
