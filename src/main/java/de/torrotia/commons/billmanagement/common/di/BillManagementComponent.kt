/*
 * Dagger component that injects the six bill-management view models. Its own module supplies the
 * consent API service and the submission memory cache. The foundation, submission datastore and
 * gallery components supply the rest. A caller builds it through the Builder by binding the
 * Application and ApplicationDelegate and passing the three parent components before calling
 * build. The result is what ConfigurationCenter.component is meant to hold.
 */
package de.torrotia.commons.billmanagement.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.commons.billmanagement.presentation.viewmodel.BillAcquisitionFlowViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillConsentViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillDocumentViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent
import de.torrotia.myhealth.submission.gallero.common.di.SubmissionGalleroComponent

@BillManagementScope
@Component(
    modules = [
        BillManagementModule::class
    ],
    dependencies = [
        FoundationComponent::class,
        SubmissionDatastoreComponent::class,
        SubmissionGalleroComponent::class
    ]
)
interface BillManagementComponent {

    fun inject(viewModel: BillViewModel)
    fun inject(viewModel: SubmissionListViewModel)
    fun inject(viewModel: BillAcquisitionFlowViewModel)
    fun inject(viewModel: BillConsentViewModel)
    fun inject(viewModel: BillDocumentViewModel)
    fun inject(viewModel: BillSubmissionOverviewViewModel)

    /**
     * Dagger generates an implementation that checks, at build time, that every dependency
     * component has been set.
     */
    @Component.Builder
    interface Builder {

        fun build(): BillManagementComponent

        // @BindsInstance makes the passed object itself injectable as a binding.
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationDelegate(delegate: ApplicationDelegate): Builder

        // Dependency components only share the provision methods they declare, not their internal
        // bindings.
        fun foundationComponent(foundationComponent: FoundationComponent): Builder
        fun datastoreComponent(datastoreComponent: SubmissionDatastoreComponent): Builder
        fun galleroComponent(galleroComponent: SubmissionGalleroComponent): Builder
    }
}
