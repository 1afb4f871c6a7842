/*
 * Sends the chosen consent options for a context to the repository and, once that call returns,
 * hands the tracking option, if present, to TrackingConsent for persisting.
 */
package de.torrotia.myhealth.consent.domain.usecase

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.consent.domain.repository.ConsentRepository
import de.torrotia.myhealth.consent.domain.usecase.support.TrackingConsent
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase

import javax.inject.Inject

class ConsentUpdateUseCase @Inject constructor(private val repository: ConsentRepository) : UseCase<ConsentUpdateUseCase.Parameter, Unit>() {

    @Throws(RequestFailedException::class)
    override suspend fun execute(parameter: Parameter) {
        // An empty array skips both the repository update and the tracking step.
        if(parameter.consents.isEmpty()) {
            return
        }

        repository.updateConsent(consentContext = parameter.consentContext, consents = parameter.consents)

        // This runs only after updateConsent returned without throwing, and only the first option
        // with this identifier is passed on.
        parameter.consents.firstOrNull { it.identifier == "TRACKING_FUNKTIONAL_APPGESUND-Alle" }?.let {
            TrackingConsent.persistTrackingConsent(it)
        }
    }

    class Parameter(
            val consentContext: ConsentContext,
            val consents: Array<ConsentOption>
    )

}
