/*
 * Builds the contract module's dependency graph once, from the application, the delegate's
 * application information and its foundation component, and stores it in
 * ConfigurationCenter.component. The other contract commands inject themselves from that shared
 * component in their init blocks, so this command must have run before they are constructed, or
 * their lateinit repository stays uninitialised.
 */
package de.torrotia.myhealth.contract.presentation.command

import android.app.Application

import de.torrotia.myhealth.contract.common.ConfigurationCenter
import de.torrotia.myhealth.contract.common.di.DaggerContractComponent
import de.torrotia.myhealth.contract.presentation.error.ContractConfigurationException
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate

class ContractConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(ContractConfigurationException::class)
    override suspend fun execute() {
        // When a component already exists, a repeated execution does nothing.
        if (ConfigurationCenter.component == null) {
            try {
                ConfigurationCenter.component = DaggerContractComponent
                    .builder()
                    .application(application)
                    .applicationInformation(delegate.applicationInformation)
                    .foundationComponent(delegate.foundationComponent)
                    .build()
            } catch (error: Throwable) {
                // Any failure from the builder, errors included, reaches callers as
                // ContractConfigurationException; the component stays null, so a later call tries
                // again.
                throw ContractConfigurationException(error)
            }
        }
    }
}
