/*
 * Wraps a single API key string as an immutable configuration value.
 */
package de.torrotia.myhealth.cloudmessaging.domain.model

class CloudMessagingApiConfiguration(val apiKey: String)
