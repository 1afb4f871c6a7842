/*
 * Reports a subscription failure, with an optional message and cause.
 */
package de.torrotia.myhealth.backtraining.data.error

class SubscriptionLoadingException(message: String? = null, cause: Throwable? = null): Exception(message, cause)
