/*
 * Declares the Dagger graph built from the core, foundation and travel modules, with members
 * injection for three targets and a factory that wires those modules from an Application and a
 * HukFoundation.
 */
package de.torrotia.digscore.common.di

import android.app.Application

import dagger.Component

import de.torrotia.digscore.DigsCoreImpl
import de.torrotia.digscore.common.di.module.DigsCoreModule
import de.torrotia.digscore.common.di.module.FoundationModule
import de.torrotia.digscore.common.di.module.TravelModule
import de.torrotia.digscore.common.di.scope.DigsCoreScope
import de.torrotia.foundation.HukFoundation

/**
 * Bindings marked with this scope are created once per component instance.
 */
@DigsCoreScope
@Component(modules = [DigsCoreModule::class, FoundationModule::class, TravelModule::class])
interface DigsCoreComponent {

    fun inject(application: Application)
    fun inject(digsCoreImpl: DigsCoreImpl)
    fun inject(foundation: HukFoundation)

    class Builder private constructor(){
        companion object {
            /**
             * DigsCoreImpl calls this from its constructor; each module is passed in explicitly
             * because each one needs constructor arguments.
             */
            fun build(application: Application, foundation: HukFoundation): DigsCoreComponent =
                DaggerDigsCoreComponent.builder()
                    .digsCoreModule(DigsCoreModule(application))
                    .travelModule(TravelModule(foundation))
                    .foundationModule(FoundationModule(foundation))
                    .build()
        }
    }
}
