/*
 * Wraps a failing cause as a topic subscription error.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.error

class CloudMessagingTopicSubscriptionError(cause: Throwable) : Throwable(cause)
