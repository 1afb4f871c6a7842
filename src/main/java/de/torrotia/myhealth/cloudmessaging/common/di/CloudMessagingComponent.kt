/*
 * Dagger component that builds the cloud messaging object graph from its two modules and the
 * foundation component, then fills the injected fields of the register, unregister, state and
 * topic commands, the messaging service and the topic view model. All three builder inputs have to
 * be supplied before build(), since Dagger rejects a missing dependency or bound instance there.
 * Scoped bindings are shared by every target injected through the same component instance.
 */
package de.torrotia.myhealth.cloudmessaging.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingRegisterCommand
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingStateCommand
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingTopicCommand
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingUnregisterCommand
import de.torrotia.myhealth.cloudmessaging.presentation.service.CloudMessagingService
import de.torrotia.myhealth.cloudmessaging.presentation.viewmodel.CloudMessagingTopicViewModel
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity

@CloudMessagingScope
@Component(dependencies = [FoundationComponent::class], modules = [CloudMessagingModule::class, CloudMessagingTopicModule::class])
interface CloudMessagingComponent {

    fun inject(command: CloudMessagingRegisterCommand)
    fun inject(command: CloudMessagingUnregisterCommand)
    fun inject(command: CloudMessagingStateCommand)
    fun inject(service: CloudMessagingService)

    fun inject(command: CloudMessagingTopicCommand)
    fun inject(viewModel: CloudMessagingTopicViewModel)

    /**
     * The Application is what CloudMessagingModule uses to open preferences, and the information
     * entity is where it reads the build type and picks the API key.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        @BindsInstance
        fun applicationInformation(applicationInformation: ApplicationInformationEntity): Builder
        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        fun build(): CloudMessagingComponent
    }
}
