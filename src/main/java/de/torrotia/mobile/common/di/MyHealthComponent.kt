package de.torrotia.mobile.common.di

import dagger.BindsInstance
import dagger.Component

import de.torrotia.hukservices.modules.travel.emergency.detail.contact.viewmodel.EmergencyContactViewModel
import de.torrotia.hukservices.modules.travel.emergency.list.viewmodel.EmergencyListViewModel
import de.torrotia.hukservices.modules.travel.menu.viewodel.TravelLocationInformationViewModel
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.viewmodel.InitializationViewModel
import de.torrotia.mobile.presentation.viewmodel.MainViewModel

@MyHealthScope
@Component
interface MyHealthComponent {

    fun inject(app: MyHealthApplication)

    fun inject(viewModel: InitializationViewModel)
    fun inject(viewModel: MainViewModel)
    fun inject(viewModel: EmergencyListViewModel)
    fun inject(viewModel: EmergencyContactViewModel)
    fun inject(viewModel: TravelLocationInformationViewModel)

    @Component.Builder
    interface Builder {
        fun build(): MyHealthComponent
        fun module(module: MyHealthModule): Builder
        @BindsInstance
        fun application(application: MyHealthApplication): Builder
    }
}
