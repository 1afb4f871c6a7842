/*
 * Carries one submission's state as a Parcelable so it can pass between Android components. Unless
 * given, identifier is a fresh random UUID and name starts equal to defaultName.
 */
package de.torrotia.commons.billmanagement.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class SubmissionEntity(
    var pages: List<String> = listOf(),
    var contract: SubmissionContractEntity? = null,
    val isReadOnly: Boolean = false,
    val identifier: String = UUID.randomUUID().toString(),
    val defaultName: String,
    var name: String = defaultName,
    var hasBarmerConsent: Boolean? = null,
    val partnerId: String?,
    val isDamagedSentSubmission: Boolean = false,
) : Parcelable
