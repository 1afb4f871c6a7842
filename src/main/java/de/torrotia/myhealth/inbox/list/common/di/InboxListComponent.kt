/*
 * Dagger component for the inbox list. Its bindings come from InboxListModule and from the
 * FoundationComponent it depends on. Its builder takes the Application and ApplicationDelegate as
 * instances, and it fills the fields of an InboxListViewModel.
 */
package de.torrotia.myhealth.inbox.list.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.inbox.list.presentation.viewmodel.InboxListViewModel

@Component(dependencies = [FoundationComponent::class], modules = [InboxListModule::class])
@InboxListScope
interface InboxListComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationDelegate(delegate: ApplicationDelegate): Builder

        /**
         * Dagger's generated builder throws IllegalStateException on build if this dependency was
         * never set.
         */
        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        fun build(): InboxListComponent
    }

    fun inject(viewModel: InboxListViewModel)
}
