/*
 * Dagger component for the disease feature: it takes bindings exposed by FoundationComponent, adds
 * those of DiseaseModule under DiseaseScope, and fills the injected members of the initialization
 * command and the view model.
 */
package de.torrotia.myhealth.travel.disease.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.travel.disease.presentation.command.DiseaseInitializationCommand
import de.torrotia.myhealth.travel.disease.presentation.viewmodel.DiseaseViewModel

@DiseaseScope
@Component(dependencies = [FoundationComponent::class], modules = [DiseaseModule::class])
interface DiseaseComponent {

    fun inject(command: DiseaseInitializationCommand)
    fun inject(viewModel: DiseaseViewModel)

    @Component.Builder
    interface Builder {
        fun build(): DiseaseComponent

        @BindsInstance
        fun application(application: Application): Builder

        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        @BindsInstance
        fun applicationInformation(applicationInformation: ApplicationInformationEntity): Builder
    }
}
