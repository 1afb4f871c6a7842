/*
 * Holds an editable consent for the UI and differs from the mandatory variant only in defaulting
 * isExpandable to true; changeButtonText must still be given explicitly.
 */
package de.torrotia.myhealth.consent.presentation.model

import kotlinx.parcelize.Parcelize

/**
 * Since changeButtonText follows defaulted parameters, callers that skip icon or isExpandable must
 * pass it by name.
 */
@Parcelize
class VoluntaryConsentEntity(
    override val identifier: String,
    override val version: String,
    override val title: String,
    override val confirmed: Boolean,
    override val confirmationDue: Boolean,
    override val content: String?,
    override val abstract: String?,
    override val contentReference: String,
    override val abstractReference: String,
    override val defaultValue: Boolean,
    override var icon: String? = null,
    override var isExpandable: Boolean = true,
    override var changeButtonText: String?
) : ConsentEntity
