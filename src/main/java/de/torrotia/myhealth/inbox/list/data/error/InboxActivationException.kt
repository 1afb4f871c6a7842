/*
 * Open base exception for inbox activation failures, wrapping an optional cause.
 */
package de.torrotia.myhealth.inbox.list.data.error

open class InboxActivationException(
    cause: Throwable? = null
) : Exception(cause)
