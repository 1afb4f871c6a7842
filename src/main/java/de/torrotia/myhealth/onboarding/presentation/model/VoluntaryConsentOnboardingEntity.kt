package de.torrotia.myhealth.onboarding.presentation.model

import kotlinx.parcelize.Parcelize

/**
 * Entity class that holds all the information for a voluntary consent onboarding slide
 * The user can decide if he wants give this consent or not.
 *
 * @param[identifier] The identifier of the consent
 * @param[version] The version of the consent
 * @param[title] The title of the consent
 * @param[confirmed] The current confirmed state of the consent
 * @param[content] The content of the consent
 * @param[abstract] The abstract of the consent
 * @param[contentReference] The identifier for the external resource that contains the full consent text
 * @param[abstractReference] The identifier for the external resource that contains the abstract of the consent
 * @param[defaultValue] The default value that is selected once there is no state has been reported yet.
 * @param[icon] The icon that is used to display the consent
 * @param[isExpandable] Flag that handles if the consent information should be currently expanded or not
 * @param[acceptLabel] Label shown to accept/opt-in
 * @param[declineLabel] Label shown to decline/opt-out
 */
@Parcelize
class VoluntaryConsentOnboardingEntity(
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
    override var isExpandable: Boolean = true,
    val acceptLabel: String,
    val declineLabel: String
) : ConsentOnboardingEntity
