/*
 * Turns domain consents into parcelable presentation entities, choosing the entity subclass for
 * each consent from its editable flag.
 */
package de.torrotia.myhealth.consent.presentation.mapper

import de.torrotia.myhealth.consent.domain.model.Consent
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity
import de.torrotia.myhealth.consent.presentation.model.MandatoryConsentEntity
import de.torrotia.myhealth.consent.presentation.model.VoluntaryConsentEntity

class ConsentMapper {

    companion object {

        /**
         * Builds a new list in the input's order, one entity per consent, so an empty input gives
         * an empty result; isExpandable is not passed, which leaves each subclass's default in
         * place.
         */
        fun map(consents: List<Consent>): List<ConsentEntity> = consents.map {
            // For example, an editable consent becomes a VoluntaryConsentEntity with isExpandable
            // true, while a non-editable one becomes a MandatoryConsentEntity with isExpandable
            // false.
            when (it.editable) {
                true -> VoluntaryConsentEntity(
                    identifier = it.identifier,
                    version = it.version,
                    title = it.title,
                    confirmed = it.confirmed,
                    confirmationDue = it.confirmationDue,
                    content = it.content,
                    abstract = it.abstract,
                    contentReference = it.contentReference,
                    abstractReference = it.abstractReference,
                    defaultValue = it.defaultValue,
                    icon = it.icon,
                    changeButtonText = it.changeButtonText
                )

                // Copies the same twelve fields as the editable branch, and only the target class
                // differs.
                false -> MandatoryConsentEntity(
                    identifier = it.identifier,
                    version = it.version,
                    title = it.title,
                    confirmed = it.confirmed,
                    confirmationDue = it.confirmationDue,
                    content = it.content,
                    abstract = it.abstract,
                    contentReference = it.contentReference,
                    abstractReference = it.abstractReference,
                    defaultValue = it.defaultValue,
                    icon = it.icon,
                    changeButtonText = it.changeButtonText
                )
            }
        }
    }
}
