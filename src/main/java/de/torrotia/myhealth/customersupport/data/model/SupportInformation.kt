/*
 * Immutable bundle of the support id, device and app details, and user contact data, all as
 * required non-null strings.
 */
package de.torrotia.myhealth.customersupport.data.model

data class SupportInformation(
    val supportIdentifier: String,
    val operatingSystem: String,
    val osVersion: String,
    val deviceName: String,
    val appVersion: String,
    val userName: String,
    val userPhone: String,
    val userMail: String
)
