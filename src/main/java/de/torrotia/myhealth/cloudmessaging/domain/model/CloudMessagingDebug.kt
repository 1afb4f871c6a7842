/*
 * Immutable holder of a token and a device identifier, with an optional person identifier.
 */
package de.torrotia.myhealth.cloudmessaging.domain.model

class CloudMessagingDebug(
    val token: String,
    val deviceIdentifier: String,
    val personIdentifier: String?
)
