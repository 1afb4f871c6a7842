/*
 * Converts cached consent DTOs into Consent objects and returns them only when every one already
 * carries both texts; otherwise it returns null.
 */
package de.torrotia.myhealth.consent.domain.usecase

import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.domain.model.Consent
import de.torrotia.myhealth.consent.domain.repository.ConsentRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase

import javax.inject.Inject

class ConsentCacheRetrieveUseCase @Inject constructor(private val repository: ConsentRepository) : UseCase<ConsentContext, List<Consent>?>() {
    override suspend fun execute(parameter: ConsentContext): List<Consent>? {
        // A missing cache returns null at once, before any conversion.
        val consentFromCache = repository.retrieveConsentFromCache(parameter)?.map {
            Consent(it)
        } ?: return null

        //The cache is only used if all cached Consents are filled with complete data
        if (consentFromCache.isNotEmpty() && consentFromCache.any { !it.isReferenceFilled() }) {
            // Example: three cached consents where one lacks its abstract give null, while an
            // empty cached list skips this check and comes back empty.
            return null
        }

        return consentFromCache
    }

}
