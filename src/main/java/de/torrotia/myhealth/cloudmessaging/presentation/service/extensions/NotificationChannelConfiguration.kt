/*
 * Holds the id, display name and optional description of one notification channel.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.service.extensions

data class NotificationChannelConfiguration(
    val id: String,
    val name: String,
    val description: String? = null
)
