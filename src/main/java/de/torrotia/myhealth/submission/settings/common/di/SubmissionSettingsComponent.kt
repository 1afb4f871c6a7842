/*
 * Declares the Dagger graph that injects SubmissionSettingsCommand and
 * SubmissionSettingsViewModel, drawing provisions from the foundation and datastore components it
 * depends on. The builder is the only way in: every setter must be called before build, because
 * Dagger's generated build throws if a dependency component or bound instance was never supplied.
 */
package de.torrotia.myhealth.submission.settings.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent
import de.torrotia.myhealth.submission.settings.presentation.command.SubmissionSettingsCommand
import de.torrotia.myhealth.submission.settings.presentation.viewModel.SubmissionSettingsViewModel

@SubmissionSettingsScope
@Component(dependencies = [FoundationComponent::class, SubmissionDatastoreComponent::class])
interface SubmissionSettingsComponent {

    fun inject(command: SubmissionSettingsCommand)

    fun inject(viewModel: SubmissionSettingsViewModel)

    @Component.Builder
    interface Builder {
        // BindsInstance makes the Application itself injectable, while the two component setters
        // expose only the provisions those components declare.
        @BindsInstance
        fun application(application: Application): Builder

        fun datastoreComponent(datastoreComponent: SubmissionDatastoreComponent): Builder

        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        @BindsInstance
        fun applicationDelegate(delegate: ApplicationDelegate): Builder

        fun build(): SubmissionSettingsComponent
    }
}
