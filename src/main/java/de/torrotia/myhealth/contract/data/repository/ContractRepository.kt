package de.torrotia.myhealth.contract.data.repository

import android.app.Application
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.contract.data.provider.NetworkDataProvider
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider
import javax.inject.Inject

/**
 * Responsible for providing access to contract data either from the network or the local cache.
 */
class ContractRepository @Inject constructor(
    private val application: Application,
    private val networkDataProvider: NetworkDataProvider,
    private val cacheDataProvider: ListCacheDataProvider<Contract>
) {
    /**
     * Entirely clears the contract cache.
     */
    fun clearCache() {
        cacheDataProvider.clean()
    }

    /**
     * Retrieves contracts from the cache, if present. If present, these contracts are sorted
     * by their insurance branch.
     *
     * @param branchFilter A list of [InsuranceBranch]s. If not null, only contracts that match
     * the provided insurance branches are returned, otherwise all contracts are returned.
     */
    fun getContractsFromCache(
        branchFilter: List<InsuranceBranch>? = null
    ): List<Contract>? =
        cacheDataProvider.retrieve()?.toMutableList()?.filterAndSort(branchFilter)

    /**
     * Retrieves contracts from the network, always overriding the cache with a new response.
     * The returned contracts are sorted by their insurance branch.
     *
     * @param branchFilter A list of [InsuranceBranch]s. If not null, only contracts that match
     * the provided insurance branches are returned, otherwise all contracts are returned.
     *
     * @return The list of contracts matching the filter.
     */
    suspend fun getContractsFromNetwork(
        branchFilter: List<InsuranceBranch>? = null
    ): List<Contract> =
        cacheDataProvider.cacheAndRetrieve(
            networkDataProvider.getContracts().toMutableList().apply {
                forEach { contract ->
                    contract.insuranceBranch?.let {
                        // Titles are replaced before caching, so cached contracts carry the
                        // localized branch name; those without a branch keep their own title.
                        contract.title = application.getString(it.nameRes)
                    }
                }
            }
        ).filterAndSort(branchFilter)

    /**
     * Filters and sorts this list in place and returns the same instance, so callers should pass a
     * list they own.
     */
    private fun MutableList<Contract>.filterAndSort(
        branchFilter: List<InsuranceBranch>?
    ): List<Contract> {
        branchFilter?.let {
            // An empty filter removes every contract, and a contract without a branch is always
            // removed when a filter is given.
            retainAll { branchFilter.contains(it.insuranceBranch) }
        }

        if (size > 1) {
            // Contracts without a branch have a null key, which sorts first; the sort is stable,
            // so contracts with the same branch keep their order.
            sortBy { it.insuranceBranch?.ordinal }
        }
        return this
    }
}
