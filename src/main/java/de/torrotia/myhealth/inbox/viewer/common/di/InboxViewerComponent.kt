/*
 * Dagger graph for the inbox viewer. It takes the foundation component as a dependency, adds
 * InboxViewerModule's bindings, and is assembled through the builder below before it can inject
 * InboxViewerViewModel.
 */
package de.torrotia.myhealth.inbox.viewer.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.inbox.viewer.presentation.viewModel.InboxViewerViewModel

/**
 * Bindings marked with this scope, such as the ApiService, are created once per component
 * instance.
 */
@InboxViewerScope
@Component(
    dependencies = [
        FoundationComponent::class
    ],
    modules = [
        InboxViewerModule::class
    ]
)
interface InboxViewerComponent {
    fun inject(viewModel: InboxViewerViewModel)

    @Component.Builder
    interface Builder {
        fun foundationComponent(foundationComponent: FoundationComponent): Builder
        // Dagger's generated builder requires the foundation component and each @BindsInstance
        // value to be set before build().
        fun build(): InboxViewerComponent


        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationDelegate(delegate: ApplicationDelegate): Builder
    }
}
