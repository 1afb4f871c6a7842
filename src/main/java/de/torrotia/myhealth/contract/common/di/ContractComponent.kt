/*
 * Dagger component that injects the contract retrieve and cache commands and the contract view
 * model. Its bindings come from ContractModule and from a FoundationComponent dependency.
 */
package de.torrotia.myhealth.contract.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.contract.presentation.command.ContractsCacheCommand
import de.torrotia.myhealth.contract.presentation.command.ContractsRetrieveCommand
import de.torrotia.myhealth.contract.presentation.viewmodel.ContractViewModel
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity

@ContractScope
@Component(dependencies = [FoundationComponent::class], modules = [ContractModule::class])
interface ContractComponent {
    fun inject(command: ContractsRetrieveCommand)
    fun inject(command: ContractsCacheCommand)
    fun inject(viewModel: ContractViewModel)

    /**
     * Build order does not matter. However, the application, the application information and the
     * foundation component must all be set before build.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationInformation(applicationInformation: ApplicationInformationEntity): Builder

        // This is a plain setter rather than @BindsInstance, so Dagger takes the provision methods
        // the foundation component exposes.
        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        fun build(): ContractComponent
    }
}
