/*
 * Pairs each app context with the string it is identified by.
 */
package de.torrotia.appconfiguration.common

enum class AppConfigurationContext(val value: String) {
    MY_HEALTH("myhealth"),
    MY_CAR("mycar"),
    CONSULTANT_APP("beraterapp")
}
