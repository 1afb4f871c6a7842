/*
 * Thrown by the foundationComponent getter and extends Throwable rather than Exception.
 */
package de.torrotia.myhealth.foundation.presentation.error

class MyHealthFoundationError(cause: Throwable) : Throwable(cause)
