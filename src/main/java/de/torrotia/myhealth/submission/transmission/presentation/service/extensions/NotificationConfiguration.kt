/*
 * Bundles what buildNotification needs: id, title, optional message, optional tap target and
 * channel.
 */
package de.torrotia.myhealth.submission.transmission.presentation.service.extensions

import android.content.Intent

data class NotificationConfiguration(
    val id: Int,
    val title: String,
    val message: String?,
    val target: Intent?,
    val channelConfiguration: NotificationChannelConfiguration
)
