/*
 * Concrete consent model whose constructor fills every property of the consent contract.
 */
package de.torrotia.myhealth.onboarding.presentation.model

import kotlinx.parcelize.Parcelize

/**
 * icon and isExpandable default to null and false; as constructor properties they are parceled, so
 * later changes survive parceling.
 */
@Parcelize
internal class MandatoryConsentOnboardingEntity(
    override val identifier: String,
    override val version: String,
    override val title: String,
    override val confirmed: Boolean,
    override val content: String?,
    override val abstract: String?,
    override val contentReference: String,
    override val abstractReference: String,
    override val defaultValue: Boolean,
    override var icon: String? = null,
    override var isExpandable: Boolean = false
) : ConsentOnboardingEntity
