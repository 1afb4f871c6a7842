/*
 * Loads contracts through the repository in one of three ways, chosen by Type. DEFAULT prefers the
 * cache and falls back to the network, NETWORK always goes to the network, and FORCE_REFRESH
 * clears the cache first and then goes to the network. The branch filter is passed unchanged to
 * both the cache and the network lookups.
 */
package de.torrotia.myhealth.contract.presentation.command

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.contract.common.ConfigurationCenter
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.contract.data.repository.ContractRepository
import de.torrotia.myhealth.foundation.presentation.command.Command

import javax.inject.Inject

/**
 * A command to retrieve contracts from the cache or the network.
 */
class ContractsRetrieveCommand(
    private val type: Type = Type.DEFAULT,
    private val branchFilter: List<InsuranceBranch>? = null
) : Command<List<Contract>?>() {

    enum class Type {
        DEFAULT, NETWORK, FORCE_REFRESH
    }

    @Inject
    internal lateinit var repository: ContractRepository

    init {
        val component = ConfigurationCenter.component

        if (component != null) {
            component.inject(this)
        }
    }

    @Throws(RequestFailedException::class)
    override suspend fun execute(): List<Contract>? {
        /**
         * Clear cache before continuation if forced.
         */
        if (type == Type.FORCE_REFRESH) {
            // This runs before the network call, so if that call throws, the cache stays empty
            // rather than keeping the older contracts.
            repository.clearCache()
        }

        when (type) {
            Type.DEFAULT -> {
                // Only a null cache result sends DEFAULT on to the network; an empty cached list
                // is returned as it is.
                repository.getContractsFromCache(branchFilter)?.let { return it }
            }
            Type.NETWORK -> {
            }
            Type.FORCE_REFRESH -> {
            }
        }

        // NETWORK, FORCE_REFRESH and a DEFAULT cache miss all reach this call; a failed request
        // surfaces as RequestFailedException.
        return repository.getContractsFromNetwork(branchFilter)
    }
}
