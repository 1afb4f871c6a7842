/*
 * Domain model for one consent shown during onboarding, which can be built directly from its DTO.
 */
package de.torrotia.myhealth.onboarding.domain.model

import de.torrotia.myhealth.onboarding.data.model.ConsentOnboardingDto

/**
 * Every field is read-only; icon defaults to null when the primary constructor is used without it.
 */
class ConsentOnboarding(
    val identifier: String,
    val version: String,
    val confirmationDue: Boolean,
    val confirmed: Boolean,
    val title: String,
    val acceptText: String?,
    val declineText: String?,
    val contentReference: String,
    val abstractReference: String,
    val editable: Boolean,
    val required: Boolean,
    val defaultValue: Boolean,
    val icon: String? = null
) {
    /**
     * Copies each DTO field one-to-one, except that a null confirmationDue becomes false; icon
     * passes through and may stay null.
     */
    constructor(
        consent: ConsentOnboardingDto
    ) : this(
        consent.identifier,
        consent.version,
        consent.confirmationDue ?: false,
        consent.confirmed,
        consent.title,
        consent.acceptText,
        consent.declineText,
        consent.contentReference,
        consent.abstractReference,
        consent.editable,
        consent.required,
        consent.defaultValue,
        consent.icon
    )
}
