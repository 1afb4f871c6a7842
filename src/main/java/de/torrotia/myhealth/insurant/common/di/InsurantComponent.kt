/*
 * Dagger component for the insurant feature. It takes shared bindings from FoundationComponent,
 * installs InsurantModule and keeps its scoped bindings under InsurantScope. The builder needs the
 * foundation component, application and application delegate before build(). The inject methods
 * fill the fields of the view model and the three commands, so each target must be injected before
 * it uses those fields.
 */
package de.torrotia.myhealth.insurant.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.insurant.presentation.command.InsurantInitialsRetrieveCommand
import de.torrotia.myhealth.insurant.presentation.command.InsurantResetCommand
import de.torrotia.myhealth.insurant.presentation.command.SelectedInsurantRetrieveCommand
import de.torrotia.myhealth.insurant.presentation.viewmodel.InsurantViewModel

@InsurantScope
@Component(dependencies = [FoundationComponent::class], modules = [InsurantModule::class])
interface InsurantComponent {

    fun inject(viewModel: InsurantViewModel)
    fun inject(command: InsurantResetCommand)
    fun inject(command: InsurantInitialsRetrieveCommand)
    fun inject(command: SelectedInsurantRetrieveCommand)

    @Component.Builder
    interface Builder {

        // This has no @BindsInstance because the foundation component is a dependency, so only the
        // provision methods it exposes become available here.
        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        // Binds the given Application directly so it can be injected.
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationDelegate(delegate: ApplicationDelegate): Builder

        fun build(): InsurantComponent
    }
}
