/*
 * Describes a notification channel: id, visible name and optional description.
 */
package de.torrotia.myhealth.submission.transmission.presentation.service.extensions

data class NotificationChannelConfiguration(
    val id: String,
    val name: String,
    val description: String? = null
)
