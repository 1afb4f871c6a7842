/*
 * Dagger component in FoundationScope that assembles FoundationModule and NetworkModule into one
 * object graph. Its builder must receive the Application before build, and the four inject methods
 * fill in the members of the listed targets from that graph.
 */
package de.torrotia.foundation.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.foundation.HukFoundationImpl
import de.torrotia.foundation.domain.usecase.LocationRequestUpdateUseCase
import de.torrotia.foundation.domain.usecase.LocationRequestUseCase

@FoundationScope
@Component(modules = [FoundationModule::class, NetworkModule::class])
interface FoundationComponent {

    fun inject(application: Application)
    fun inject(useCase: LocationRequestUseCase)
    fun inject(useCase: LocationRequestUpdateUseCase)
    fun inject(hukFoundationImpl: HukFoundationImpl)

    @Component.Builder
    interface Builder {
        // The Application bound here is the only root input that FoundationModule's providers
        // take. The generated builder's build fails if it was never set.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): FoundationComponent
    }
}
