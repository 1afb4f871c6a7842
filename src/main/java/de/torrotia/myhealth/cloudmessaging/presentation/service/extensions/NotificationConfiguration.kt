/*
 * Bundles everything one notification needs: its id, title, optional message, optional tap target
 * and the channel it is posted to.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.service.extensions

import android.content.Intent

data class NotificationConfiguration(
    val id: Int,
    val title: String,
    val message: String?,
    val target: Intent?,
    val channelConfiguration: NotificationChannelConfiguration
)
