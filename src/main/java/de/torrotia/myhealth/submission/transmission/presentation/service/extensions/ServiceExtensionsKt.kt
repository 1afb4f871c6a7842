/*
 * Builds and posts the notifications shown by the submission transmission service. The progress
 * and completion builders each fill a NotificationConfiguration on one shared channel id and pass
 * it to buildNotification. That function registers the channel if it is absent and returns a
 * preset builder, which each caller then adjusts. The result is posted with sendNotification,
 * which reports failures instead of throwing. buildNotification never reads configuration.id, so
 * callers must pass the matching id to sendNotification themselves.
 */
package de.torrotia.myhealth.submission.transmission.presentation.service.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.extensions.createNavigationIntent
import de.torrotia.myhealth.submission.transmission.R
import de.torrotia.myhealth.submission.transmission.presentation.service.SubmissionTransmissionService
import de.torrotia.myhealth.tracking.presentation.trackError

internal fun SubmissionTransmissionService.buildProgressNotification(): NotificationCompat.Builder {
    // Both builders use this channel id, so progress and completion notifications share one
    // channel, created by whichever is built first.
    val channelConfig = NotificationChannelConfiguration(
        id = "BILL_SUBMISSION_NOTIFICATION_CHANNEL",
        name = getString(R.string.label_submission_transmission_notification_channel_title)
    )
    return buildNotification(
        configuration = NotificationConfiguration(
            id = R.id.submission_transmission_notification_pending,
            title = getString(R.string.label_submission_transmission_notification_title),
            message = getString(R.string.label_submission_transmission_notification_progress),
            target = createNavigationIntent(deepLink = DeepLinkRoot.Submission.List.buildDeepLink()),
            channelConfiguration = channelConfig
        )
    ).apply {
        // An ongoing notification cannot be swiped away by the user while the transmission runs.
        setOngoing(true)
        setCategory(NotificationCompat.CATEGORY_SERVICE)
        // Indeterminate progress bar
        setProgress(100, 0, true)
    }
}

internal fun SubmissionTransmissionService.buildCompleteNotification(isErrorOccurred: Boolean): NotificationCompat.Builder {
    val channelConfig = NotificationChannelConfiguration(
        id = "BILL_SUBMISSION_NOTIFICATION_CHANNEL",
        name = getString(R.string.label_submission_transmission_notification_channel_title)
    )
    // Only the message differs by outcome; for example, isErrorOccurred = true selects the error
    // string, while title, target and channel stay the same.
    val notificationMessage = if (isErrorOccurred) {
        R.string.label_submission_transmission_notification_error
    } else {
        R.string.label_submission_transmission_notification_complete
    }
    // This id differs from the progress notification's id, so posting this one adds a separate
    // notification instead of replacing the pending one.
    return buildNotification(
        configuration = NotificationConfiguration(
            id = R.id.submission_transmission_notification_completed,
            title = getString(R.string.label_submission_transmission_notification_title),
            message = getString(notificationMessage),
            target = createNavigationIntent(deepLink = DeepLinkRoot.Submission.List.buildDeepLink()),
            channelConfiguration = channelConfig
        )
    ).apply {
        setAutoCancel(true)
        // Local-only keeps this notification from being bridged to other devices, such as a paired
        // wearable.
        setLocalOnly(true)
    }
}
internal fun Service.buildNotification(configuration: NotificationConfiguration): NotificationCompat.Builder {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    // With no target the notification gets no content intent, so tapping it opens nothing. Request
    // code 0 with FLAG_UPDATE_CURRENT makes matching intents share one PendingIntent, whose extras
    // the latest call replaces.
    val targetIntent = configuration.target?.let {
        PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ 0,
            /* intent = */ it,
            /* flags = */ PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
    // Priority only matters before Android 8; from then on the channel importance,
    // IMPORTANCE_DEFAULT here, governs alerting.
    val builder = NotificationCompat.Builder(this, configuration.channelConfiguration.id)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(configuration.title)
        .setContentText(configuration.message)
        .setContentIntent(targetIntent)
        .setAutoCancel(true)
        .setSound(defaultSoundUri)
        .setPriority(NotificationCompat.PRIORITY_LOW)

    // The channel object is built on every call but registered below only when no channel with
    // this id exists yet.
    val channel = NotificationChannel(
        /* id = */ configuration.channelConfiguration.id,
        /* name = */ configuration.channelConfiguration.name,
        /* importance = */ NotificationManager.IMPORTANCE_DEFAULT
    )
    val channelExists =
        notificationManager.notificationChannels.any { it.id == configuration.channelConfiguration.id }
    // Because an existing id skips creation, later changes to name or description made here never
    // reach an installed channel.
    if (!channelExists) {
        configuration.channelConfiguration.description?.let { channel.description = it }
        notificationManager.createNotificationChannel(channel)
    }
    return builder
}

/**
 * The identifier decides replacement: posting again with the same id updates that notification in
 * place.
 */
internal fun Service.sendNotification(identifier: Int, notificationBuilder: NotificationCompat.Builder) {
    val notificationManager = NotificationManagerCompat.from(this)
    try {
        notificationManager.notify(
            identifier,
            notificationBuilder.build()
        )
    } catch (throwable: Throwable) {
        // Any throwable from building or posting is reported through trackError and not rethrown,
        // so callers never see the failure.
        trackError(throwable)
    }
}
