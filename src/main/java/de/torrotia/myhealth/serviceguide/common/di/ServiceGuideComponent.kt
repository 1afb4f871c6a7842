/*
 * Dagger component that builds the service guide object graph on top of a FoundationComponent,
 * with ServiceGuideModule bindings held once per component instance. The builder needs the
 * application, application information and foundation component before build(), otherwise Dagger
 * fails at build time. Callers then pass a command or view model to an inject method to fill its
 * @Inject members.
 */
package de.torrotia.myhealth.serviceguide.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.serviceguide.presentation.command.ServiceGuideOnboardingResetCommand
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.CategoryViewModel
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceGuideViewModel
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceTypeViewModel

@Component(dependencies = [FoundationComponent::class], modules = [ServiceGuideModule::class])
@ServiceGuideScope
interface ServiceGuideComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationInformation(applicationInformation: ApplicationInformationEntity): Builder

        /**
         * Bindings exposed by FoundationComponent's provision methods become usable inside this
         * graph.
         */
        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        fun build(): ServiceGuideComponent
    }

    // <editor-fold defaultstate="collapsed" desc="Command">
    fun inject(command: ServiceGuideOnboardingResetCommand)
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ViewModel">
    fun inject(viewModel: CategoryViewModel)
    fun inject(viewModel: ServiceGuideViewModel)
    fun inject(viewModel: ServiceTypeViewModel)
    // </editor-fold>

}
