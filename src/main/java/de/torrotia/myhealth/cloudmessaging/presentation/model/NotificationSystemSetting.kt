/*
 * Holds the app-wide notification flag and channel ids split by subscription state.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.model

class NotificationSystemSetting(
    val isEnabled: Boolean,
    val subscribedChannelIdentifiers: List<String>,
    val unsubscribedChannelIdentifiers: List<String>
)
