/*
 * Holds the inputs for one configuration request and compares them by value.
 */
package de.torrotia.appconfiguration.common

data class AppConfigurationRequestParameters(
    val url: String,
    val context: AppConfigurationContext,
    val applicationVersion: String,
    val apiLevel: Int
)
