/*
 * Dagger component that builds the transmission feature's object graph and injects it into
 * SubmissionTransmissionService. Its builder takes the Application and ApplicationDelegate as
 * bound instances, plus three upstream components whose exposed bindings this graph can use.
 * SubmissionTransmissionModule adds the API client. build() fails if any required setter was not
 * called, so all five must be set first.
 */
package de.torrotia.myhealth.submission.transmission.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent
import de.torrotia.myhealth.submission.gallero.common.di.SubmissionGalleroComponent
import de.torrotia.myhealth.submission.transmission.presentation.service.SubmissionTransmissionService

/**
 * Bindings marked with this scope are created once per component instance.
 */
@SubmissionTransmissionScope
@Component(
    modules = [SubmissionTransmissionModule::class],
    dependencies = [FoundationComponent::class, SubmissionDatastoreComponent::class, SubmissionGalleroComponent::class]
)
interface SubmissionTransmissionComponent {

    @Component.Builder
    interface Builder
    {
        @BindsInstance
        fun application(app: Application): Builder

        @BindsInstance
        fun applicationDelegate(delegate: ApplicationDelegate): Builder

        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        fun datastoreComponent(datastoreComponent: SubmissionDatastoreComponent): Builder

        fun galleroComponent(galleroComponent: SubmissionGalleroComponent): Builder

        fun build(): SubmissionTransmissionComponent
    }

    fun inject(service: SubmissionTransmissionService)
}
