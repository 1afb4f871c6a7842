/*
 * Root Dagger component of the application. It merges the Android support injection module, the
 * application module, the travel feature builder modules and the activity binding module into one
 * MyHealthScope graph. The application is injected through its own inject method. The listed view
 * models receive their fields through member injection because the graph does not construct them.
 * Building requires both the application instance and a MyHealthModule, since that module takes a
 * constructor argument Dagger cannot supply.
 */
package de.torrotia.mobile.common.di

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import de.torrotia.hukservices.modules.travel.emergency.detail.contact.common.di.EmergencyContactBuilderModule
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.viewmodel.EmergencyContactViewModel
import de.torrotia.hukservices.modules.travel.emergency.detail.map.common.di.EmergencyMapBuilderModule
import de.torrotia.hukservices.modules.travel.emergency.list.common.di.EmergencyListBuilderModule
import de.torrotia.hukservices.modules.travel.emergency.list.viewmodel.EmergencyListViewModel
import de.torrotia.hukservices.modules.travel.menu.common.di.TravelMenuBuilderModule
import de.torrotia.hukservices.modules.travel.menu.viewodel.TravelLocationInformationViewModel
import de.torrotia.hukservices.modules.travel.preparation.detail.common.di.PreparationEditBuilderModule
import de.torrotia.hukservices.modules.travel.preparation.tab.common.di.PreparationTabBuilderModule
import de.torrotia.hukservices.modules.travel.preparation.tabholder.common.di.PreparationTabHolderBuilderModule
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.viewmodel.InitializationViewModel
import de.torrotia.mobile.presentation.viewmodel.MainViewModel

/**
 * Bindings marked MyHealthScope live as long as this component instance, so one component per
 * application makes them single shared instances.
 */
@MyHealthScope
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        MyHealthModule::class,
        TravelMenuBuilderModule::class,
        PreparationTabHolderBuilderModule::class,
        PreparationEditBuilderModule::class,
        PreparationTabBuilderModule::class,
        EmergencyListBuilderModule::class,
        EmergencyMapBuilderModule::class,
        EmergencyContactBuilderModule::class,
        ActivityBindingModule::class,
    ]
)
interface MyHealthComponent {

    fun inject(app: MyHealthApplication)

    /**
     * Each overload fills the injectable fields of an already created view model from this graph;
     * a view model type not listed here cannot be injected this way.
     */
    fun inject(viewModel: InitializationViewModel)
    fun inject(viewModel: MainViewModel)
    fun inject(viewModel: EmergencyListViewModel)
    fun inject(viewModel: EmergencyContactViewModel)
    fun inject(viewModel: TravelLocationInformationViewModel)

    @Component.Builder
    interface Builder {
        fun build(): MyHealthComponent
        // Must be called before build; Dagger cannot instantiate a module with constructor
        // parameters, and build throws IllegalStateException if it is missing.
        fun module(module: MyHealthModule): Builder
        // BindsInstance puts the given application into the graph as MyHealthApplication, so it
        // can be injected without any provider method.
        @BindsInstance
        fun application(application: MyHealthApplication): Builder
    }
}
