/*
 * Fetches consents from the repository, converts each DTO to a Consent, and asks the repository to
 * fill any missing texts before collecting it, keeping the repository's order.
 */
package de.torrotia.myhealth.consent.domain.usecase

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.domain.model.Consent
import de.torrotia.myhealth.consent.domain.repository.ConsentRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase

import javax.inject.Inject

class ConsentRetrieveUseCase @Inject constructor(private val repository: ConsentRepository) : UseCase<ConsentContext, List<Consent>>() {
    @Throws(RequestFailedException::class)
    override suspend fun execute(parameter: ConsentContext): List<Consent> {
        val consents: MutableList<Consent> = mutableListOf()

        repository.retrieveConsents(parameter).forEach {
            val consent = Consent(it)
            // A missing abstract or content triggers a fill, one consent at a time; a
            // RequestFailedException from any call ends execute without returning the partial
            // list.
            if (consent.`abstract` == null || consent.content == null) {
                repository.fillContentReference(consent)
            }

            consents.add(consent)
        }

        return consents
    }
}
