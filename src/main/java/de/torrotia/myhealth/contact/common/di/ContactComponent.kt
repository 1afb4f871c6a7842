package de.torrotia.myhealth.contact.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.contact.presentation.viewmodel.ContactFormViewModel
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity

/**
 * Dagger Component for the contact module.
 * It is built with the Foundation-Component, the application class
 * and the application information.
 */
@ContactScope
@Component(dependencies = [FoundationComponent::class], modules = [ContactModule::class])
interface ContactComponent {

    /**
     * Trigger method to inject all dependencies to the form view model.
     */
    fun inject(viewModel: ContactFormViewModel)

    /**
     * Builder for this Component.
     * Use this to construct your component within this module and provide it
     * all necessary dependencies, as defined in this builder interface.
     */
    @Component.Builder
    interface Builder {

        /**
         * Define dependency for the foundation component
         */
        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        /**
         * Define dependency for the application instance
         */
        @BindsInstance
        fun application(application: Application): Builder

        // Binds the given application information directly into the graph, so anything in this
        // component can inject ApplicationInformationEntity without a provider method. It must be
        // set before build(); otherwise the generated Dagger builder throws an
        // IllegalStateException, just as for the other builder dependencies.
        @BindsInstance
        fun applicationInformation(applicationInformation: ApplicationInformationEntity): Builder

        /**
         * Build the component itself.
         */
        fun build(): ContactComponent
    }
}
