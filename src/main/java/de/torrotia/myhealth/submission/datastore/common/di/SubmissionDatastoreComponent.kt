/*
 * Dagger component that hands out the scoped datastore manager and injects the initialization
 * command. Its builder needs an Application and a FoundationComponent before build() is called.
 */
package de.torrotia.myhealth.submission.datastore.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager
import de.torrotia.myhealth.submission.datastore.presentation.command.SubmissionDatastoreInitializationCommand

@SubmissionDatastoreScope
@Component(modules = [SubmissionDatastoreModule::class], dependencies = [FoundationComponent::class])
interface SubmissionDatastoreComponent {
    fun inject(command: SubmissionDatastoreInitializationCommand)

    /**
     * Because the provider is scoped, every read on one component returns the same manager
     * instance.
     */
    val submissionDatastoreManager: SubmissionDatastoreManager

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): SubmissionDatastoreComponent
        /**
         * This dependency is required: Dagger's generated build() fails if it was never set.
         */
        fun foundationComponent(foundationComponent: FoundationComponent): Builder
    }
}
