/*
 * Gives access to the repository's contract cache without touching the network. Retrieve returns
 * the cached contracts, optionally narrowed by branch, and Clear empties the cache and yields
 * null. The repository is injected when the command is constructed, from the shared component, so
 * configuration must come first.
 */
package de.torrotia.myhealth.contract.presentation.command

import de.torrotia.myhealth.contract.common.ConfigurationCenter
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.contract.data.repository.ContractRepository
import de.torrotia.myhealth.foundation.presentation.command.Command

import javax.inject.Inject

class ContractsCacheCommand(private val action: Action) : Command<List<Contract>?>() {

    sealed interface Action {
        class Retrieve(val branchFilter: List<InsuranceBranch>? = null) : Action
        object Clear : Action
    }

    @Inject
    internal lateinit var repository: ContractRepository

    /**
     * With no configured component, injection is skipped and execute then fails on the
     * uninitialised repository.
     */
    init {
        val component = ConfigurationCenter.component

        if (component != null) {
            component.inject(this)
        }
    }

    override suspend fun execute(): List<Contract>? {
        return when (action) {
            is Action.Retrieve -> repository.getContractsFromCache(action.branchFilter)
            // Clear always returns null, so a null result does not tell a caller whether anything
            // was cached.
            Action.Clear -> {
                repository.clearCache()
                null
            }
        }
    }
}
