/*
 * Declares the Dagger component that builds the settings object graph on top of
 * FoundationComponent and SettingModule. A caller passes the Application, ApplicationDelegate and
 * FoundationComponent to the Builder, calls build, and then hands the command and view models to
 * the inject methods to fill their injected members.
 */
package de.torrotia.myhealth.settings.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.settings.presentation.command.SettingConfigurationCommand
import de.torrotia.myhealth.settings.presentation.viewmodel.ImprintViewModel
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingListViewModel
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingViewModel

@SettingScope
@Component(dependencies = [FoundationComponent::class], modules = [SettingModule::class])
interface SettingComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationDelegate(applicationDelegate: ApplicationDelegate): Builder

        /**
         * Needed because FoundationComponent is a component dependency, so the bindings it exposes
         * become available here.
         */
        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        fun build(): SettingComponent

    }

    fun inject(command: SettingConfigurationCommand)

    fun inject(viewModel: SettingListViewModel)

    fun inject(viewModel: ImprintViewModel)

    fun inject(viewModel: SettingViewModel)

}
