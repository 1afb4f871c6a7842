/*
 * Builds the ordered row items for the cloud messaging settings screen from a settings entity and
 * the system notification state. The list always starts with an introduction and a category
 * section. Then comes one switch per topic when the app may post notifications, or a single
 * settings link row when it may not. A debug section with three identifier rows follows only when
 * the entity has debug data.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.view.support

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import de.torrotia.myhealth.cloudmessaging.R
import de.torrotia.myhealth.cloudmessaging.presentation.model.CloudMessagingSettingEntity
import de.torrotia.myhealth.cloudmessaging.presentation.view.holder.IntroductionItem
import de.torrotia.myhealth.cloudmessaging.presentation.view.holder.PushIdentifierItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SectionItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SwitchItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TextItem
import java.util.UUID

internal class CloudMessagingSettingItemProvider {

    fun getItems(context: Context, setting: CloudMessagingSettingEntity): List<Any> {
        val notificationManager = NotificationManagerCompat.from(context)
        val isNotificationsEnabled = notificationManager.areNotificationsEnabled()

        // Channels turned off in system settings have importance NONE, and their ids are collected
        // here so that matching topics can be flagged below.
        val disabledNotificationChannelIds = notificationManager.notificationChannels
            .filter { channel ->
                channel.importance == NotificationManager.IMPORTANCE_NONE
            }
            .map { channel ->
                channel.id
            }

        val items = mutableListOf<Any>(
            IntroductionItem(R.string.label_cloud_messaging_setting_introduction),
            SectionItem(context.getString(R.string.common_label_category))
        )

        if (isNotificationsEnabled) {
            items.addAll(setting.topics.map { topic ->
                val disabledDescription = if (topic.identifier in disabledNotificationChannelIds) {
                    context.getString(R.string.label_cloud_messaging_setting_notification_topic_description_system_disabled)
                } else {
                    ""
                }
                // UUID.fromString throws IllegalArgumentException for a non-UUID string, so each
                // topic identifier must be a UUID string.
                SwitchItem(
                    UUID.fromString(topic.identifier),
                    topic.name,
                    topic.description + disabledDescription,
                    topic.isSubscribed
                )
            })
        } else {
            // When notifications are off, this single row takes the place of all topic switches
            // and uses a fixed view id as its identity.
            items.add(
                TextItem(
                    R.id.notification_settings,
                    context.getString(R.string.label_cloud_messaging_to_settings_title),
                    context.getString(R.string.label_cloud_messaging_to_settings_description)
                )
            )
        }

        // Show some debug information for push notifications
        setting.debug?.let { debug ->
            items.add(SectionItem(context.getString(R.string.common_label_debug)))
            items.add(
                PushIdentifierItem(
                    context.getString(R.string.label_cloud_messaging_setting_push_identifier_person_id_title),
                    debug.personIdentifier ?: context.getString(R.string.label_cloud_messaging_setting_push_identifier_not_available)
                )
            )
            items.add(
                PushIdentifierItem(
                    context.getString(R.string.label_cloud_messaging_setting_push_identifier_instance_id_title),
                    debug.deviceIdentifier
                )
            )
            items.add(
                PushIdentifierItem(
                    context.getString(R.string.label_cloud_messaging_setting_push_identifier_token),
                    debug.token
                )
            )
        }

        // Returned as List<Any> because the rows mix unrelated item classes.
        return items
    }

}
