/*
 * Dagger component for the consent feature. Its Builder takes an Application, an
 * ApplicationDelegate and a FoundationComponent, then build() makes the graph that injects the
 * three consent commands using ConsentModule bindings.
 */
package de.torrotia.myhealth.consent.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.consent.presentation.command.ConsentCacheCommand
import de.torrotia.myhealth.consent.presentation.command.ConsentRetrieveCommand
import de.torrotia.myhealth.consent.presentation.command.ConsentUpdateCommand
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate

/**
 * Bindings marked ConsentScope are made once per component instance, so commands injected by the
 * same component share one API service and one repository.
 */
@ConsentScope
@Component(
    dependencies = [
        FoundationComponent::class
    ],
    modules = [
        ConsentModule::class
    ]
)
interface ConsentComponent {
    fun inject(command: ConsentCacheCommand)
    fun inject(command: ConsentRetrieveCommand)
    fun inject(command: ConsentUpdateCommand)

    @Component.Builder
    interface Builder {
        fun application(@BindsInstance application: Application): Builder
        fun applicationDelegate(@BindsInstance delegate: ApplicationDelegate): Builder
        fun foundationComponent(foundationComponent: FoundationComponent): Builder
        fun build(): ConsentComponent
    }
}
