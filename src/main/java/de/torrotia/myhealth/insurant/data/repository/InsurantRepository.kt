/*
 * Supplies the insurants list and keeps the user's choices about it. When no cached list exists,
 * getInsurants fetches and caches the list. It then marks each insurant enabled or disabled from
 * the stored partner IDs, picks the selected insurant from the stored partner ID and reports that
 * insurant to Authkit. setInsurantSelected and setInsurantEnabledState change the objects in
 * memory and store the choice, so the next fetch applies it again.
 */
package de.torrotia.myhealth.insurant.data.repository

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.authkit.presentation.command.InsurantPartnerIdSetCommand
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider
import de.torrotia.myhealth.insurant.common.ServiceContext
import de.torrotia.myhealth.insurant.data.model.Insurant
import de.torrotia.myhealth.insurant.data.model.Insurants
import de.torrotia.myhealth.insurant.data.provider.NetworkDataProvider
import de.torrotia.myhealth.insurant.data.provider.SharedPreferencesDataProvider
import javax.inject.Inject

class InsurantRepository @Inject constructor(
    private val networkDataProvider: NetworkDataProvider,
    private val sharedPreferencesDataProvider: SharedPreferencesDataProvider,
    private val cacheInsurantProvider: ItemCacheDataProvider<Insurants>
) {
    private fun getDisabledInsurantPartnerIds() = sharedPreferencesDataProvider.retrieveStringSet(
        SharedPreferencesDataProvider.DISABLED_INSURANT_PARTNER_IDS
    )

    private fun setInsurantInAuthkitIfRequired(insurant: Insurant) {
        // The policy holder is reported as a null partner ID, and any other insurant by its
        // partnerIdentifier.
        InsurantPartnerIdSetCommand(if (insurant.isPolicyHolder) null else insurant.partnerIdentifier).executeBlocking()
    }

    @Throws(RequestFailedException::class)
    suspend fun getInsurants(context: ServiceContext?): Insurants {
        val cachedResponse = cacheInsurantProvider.retrieve()
        // A cache hit returns the cached object directly, so the flag and selection steps below
        // run only after a network fetch.
        if (cachedResponse != null) return cachedResponse

        val response = networkDataProvider.getInsurants(context)
        val insurants = cacheInsurantProvider.cacheAndRetrieve(response)

        val disabledPartnerIds = getDisabledInsurantPartnerIds()
        // Example: with disabled IDs {B} and insurants A and B, A becomes enabled and B disabled.
        insurants.insurants.forEach { insurant ->
            insurant.isEnabled = insurant.partnerIdentifier !in disabledPartnerIds
        }

        val selectedPartnerId = sharedPreferencesDataProvider.retrieve(SharedPreferencesDataProvider.CURRENT_PARTNER_ID)
        val selectedInsurant = if (selectedPartnerId != null) {
            // If the stored ID is no longer in the list, the preference is deleted and the policy
            // holder is used.
            insurants.insurants.find { it.partnerIdentifier == selectedPartnerId } ?: run {
                // Stored insurant not found - clear preferences:
                deleteSelectedInsurant()
                insurants.policyHolder
            }
        } else {
            insurants.policyHolder
        }
        insurants.selectedInsurant = selectedInsurant

        // Update Insurant in Authkit when required:
        setInsurantInAuthkitIfRequired(insurants.selectedInsurant)

        return insurants
    }

    fun deleteSelectedInsurant() {
        sharedPreferencesDataProvider.delete(SharedPreferencesDataProvider.CURRENT_PARTNER_ID)
    }

    fun clearCache() {
        cacheInsurantProvider.clean()
    }

    fun setInsurantSelected(insurants: Insurants, selected: Insurant) {
        insurants.selectedInsurant = selected

        setInsurantInAuthkitIfRequired(selected)

        // The ID is stored after the in-memory and Authkit updates, and the next fetch restores
        // this selection from it.
        sharedPreferencesDataProvider.createOrUpdate(
            key = SharedPreferencesDataProvider.CURRENT_PARTNER_ID,
            value = selected.partnerIdentifier
        )
    }

    fun setInsurantEnabledState(insurant: Insurant, enabled: Boolean) {
        insurant.isEnabled = enabled

        // The stored value is a set, so disabling twice keeps a single entry.
        if (enabled) {
            sharedPreferencesDataProvider.deleteFromStringSet(
                key = SharedPreferencesDataProvider.DISABLED_INSURANT_PARTNER_IDS,
                value = insurant.partnerIdentifier
            )
        } else {
            sharedPreferencesDataProvider.addToStringSet(
                key = SharedPreferencesDataProvider.DISABLED_INSURANT_PARTNER_IDS,
                value = insurant.partnerIdentifier
            )
        }
    }
}
