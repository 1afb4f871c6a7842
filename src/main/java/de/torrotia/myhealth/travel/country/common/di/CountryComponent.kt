/*
 * Dagger component for the country feature: its generated builder takes the Application, an
 * ApplicationInformationEntity and a FoundationComponent, and the graph combines CountryModule
 * bindings with what FoundationComponent exposes. Bindings marked @CountryScope exist once per
 * built component, so all objects injected by one component share the same repositories and
 * providers.
 */
package de.torrotia.myhealth.travel.country.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.travel.country.presentation.command.CountryInitialisationCommand
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryFavoriteViewModel
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountrySosViewModel
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel

@CountryScope
@Component(modules = [CountryModule::class], dependencies = [FoundationComponent::class])
interface CountryComponent {
    fun inject(viewModel: CountryViewModel)
    fun inject(sosViewModel: CountrySosViewModel)
    fun inject(favoriteViewModel: CountryFavoriteViewModel)
    fun inject(command: CountryInitialisationCommand)

    /**
     * Every setter below is required; build() throws IllegalStateException if one of them was not
     * called.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        @BindsInstance
        fun applicationInformation(applicationInformation: ApplicationInformationEntity): Builder

        fun foundationComponent(foundationComponent: FoundationComponent): Builder
        fun build(): CountryComponent
    }
}
