/*
 * Holds a non-editable consent for the UI, with icon defaulting to null and isExpandable to false;
 * changeButtonText has no default, so callers must always supply it.
 */
package de.torrotia.myhealth.consent.presentation.model

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor's properties.
 */
@Parcelize
class MandatoryConsentEntity(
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
    override var isExpandable: Boolean = false,
    override var changeButtonText: String?
) : ConsentEntity
