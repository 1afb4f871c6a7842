/*
 * Dagger component for the imaging submission feature. It reads bindings from FoundationComponent
 * and SubmissionGalleroComponent, and takes the Application and ApplicationDelegate as bound
 * instances. It then field-injects the view models, commands and camera result contract below.
 * Because the component carries SubmissionImagingScope, scoped bindings are shared only within one
 * built instance.
 */
package de.torrotia.myhealth.submission.imaging.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingClearCommand
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingConfigurationCommand
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDocumentImportCommand
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDummyCreateCommand
import de.torrotia.myhealth.submission.imaging.presentation.contract.SubmissionImagingCameraResultContract
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportItemViewModel
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportViewModel
import de.torrotia.myhealth.submission.gallero.common.di.SubmissionGalleroComponent

@Component(dependencies = [FoundationComponent::class, SubmissionGalleroComponent::class])
@SubmissionImagingScope
interface SubmissionImagingComponent {

    @Component.Builder
    interface Builder {
        /**
         * Component dependencies provide only the provision methods declared on those interfaces.
         * Dagger's generated build() throws IllegalStateException if any of the four setters was
         * not called.
         */
        fun foundationComponent(foundationComponent: FoundationComponent): Builder
        fun galleroComponent(galleroComponent: SubmissionGalleroComponent): Builder

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationDelegate(delegate: ApplicationDelegate): Builder

        fun build(): SubmissionImagingComponent
    }

    /**
     * Dagger chooses the overload by static type, so only members visible on the declared
     * parameter type get injected.
     */
    fun inject(viewModel: FileImportViewModel)
    fun inject(viewModel: FileImportItemViewModel)
    fun inject(command: SubmissionImagingClearCommand)
    fun inject(command: SubmissionImagingDocumentImportCommand)
    fun inject(command: SubmissionImagingConfigurationCommand)
    fun inject(command: SubmissionImagingDummyCreateCommand)
    fun inject(contract: SubmissionImagingCameraResultContract)
}
