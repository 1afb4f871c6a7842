/*
 * Holds the shared contract component, which stays null until code assigns a built one.
 */
package de.torrotia.myhealth.contract.common

import de.torrotia.myhealth.contract.common.di.ContractComponent

object ConfigurationCenter {
    var component: ContractComponent? = null
}
