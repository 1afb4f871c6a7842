/*
 * Holds what the contact row shows and the email it prefills.
 */
package de.torrotia.myhealth.customersupport.presentation.view.holder

import androidx.annotation.StringRes

/**
 * label and email are string resource ids that the holder resolves.
 */
data class SupportIdentifierContactItem(
    @StringRes val label: Int,
    @StringRes val email: Int,
    val supportIdentifier: String,
    val operatingSystem: String,
    val osVersion: String,
    val deviceName: String,
    val appVersion: String,
    val userName: String,
    val userPhone: String,
    val userMail: String
)
