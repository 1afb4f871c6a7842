/*
 * Turns a contract list into the rows the list shows: the contracts themselves, or a single
 * empty-state item when there are none. One web application link item always comes last.
 */
package de.torrotia.myhealth.contract.presentation.provider

import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.presentation.view.holder.ContractEmptyItem
import de.torrotia.myhealth.contract.presentation.view.holder.WebApplicationLinkItem
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier

class ContractItemProvider {

    /**
     * The result always has at least one more element than contracts; for example, three contracts
     * give four items and an empty list gives two.
     */
    fun getItems(contracts: List<Contract>): List<Any> =
        ArrayList<Any>().apply {
            if (contracts.isEmpty()) {
                add(ContractEmptyItem())
            } else {
                addAll(contracts)
            }
            add(
                WebApplicationLinkItem(
                    endpointIdentifier = EndpointIdentifier.HUK.CONTRACTS
                )
            )
        }
}
