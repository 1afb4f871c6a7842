/*
 * Bundles the cloud messaging active flag, its topics and optional debug data.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.model

import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingDebug

data class CloudMessagingSettingEntity(
    val isCloudMessagingActive: Boolean,
    val topics: List<CloudMessagingTopicEntity>,
    val debug: CloudMessagingDebug?
)
