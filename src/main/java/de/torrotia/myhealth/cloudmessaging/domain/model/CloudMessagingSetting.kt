/*
 * Data class of activation state and topics; debug sits in the body, so equals, hashCode and copy
 * ignore it.
 */
package de.torrotia.myhealth.cloudmessaging.domain.model

data class CloudMessagingSetting(
    val isCloudMessagingActive: Boolean?,
    val topics: List<CloudMessagingTopic>
) {
    var debug: CloudMessagingDebug? = null
}
