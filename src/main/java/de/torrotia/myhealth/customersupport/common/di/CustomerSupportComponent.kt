/*
 * Dagger component for customer support, built from FoundationComponent's exposed bindings and
 * CustomerSupportModule, which injects fields into the support view models and the initialization
 * command. Its builder must receive the foundation component plus the application, delegate and
 * app information instances, which become injectable bindings; build() throws if any of them is
 * missing.
 */
package de.torrotia.myhealth.customersupport.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.customersupport.presentation.command.SupportIdentifierInitializationCommand
import de.torrotia.myhealth.customersupport.presentation.viewmodel.ApplicationReviewViewModel
import de.torrotia.myhealth.customersupport.presentation.viewmodel.FeedbackViewModel
import de.torrotia.myhealth.customersupport.presentation.viewmodel.SupportIdentifierViewModel
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity

/**
 * CustomerSupportScope makes the module's scoped bindings, the API service and preferences, single
 * instances per component.
 */
@Component(dependencies = [FoundationComponent::class], modules = [CustomerSupportModule::class])
@CustomerSupportScope
interface CustomerSupportComponent {

    @Component.Builder
    interface Builder {
        fun build(): CustomerSupportComponent

        fun foundationComponent(
            foundationComponent: FoundationComponent
        ): Builder

        @BindsInstance
        fun application(
            application: Application
        ): Builder

        @BindsInstance
        fun applicationDelegate(
            delegate: ApplicationDelegate
        ): Builder

        @BindsInstance
        fun applicationInformation(
            applicationInformation: ApplicationInformationEntity
        ): Builder
    }

    fun inject(viewModel: FeedbackViewModel)
    fun inject(viewModel: SupportIdentifierViewModel)
    fun inject(command: SupportIdentifierInitializationCommand)
    fun inject(viewModel: ApplicationReviewViewModel)
}
