/*
 * Resets service guide onboarding by running the onboarding use case with Action.INCOMPLETE. It
 * returns the use case's Boolean result inside an Output.
 */
package de.torrotia.myhealth.serviceguide.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.base.Command
import de.torrotia.myhealth.foundation.presentation.command.base.CommandOutput
import de.torrotia.myhealth.serviceguide.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideOnboardingUseCase
import javax.inject.Inject

class ServiceGuideOnboardingResetCommand : Command() {

    /**
     * This is filled only if ConfigurationCenter.component existed when the command was
     * constructed; otherwise reading it in execute throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var useCase: ServiceGuideOnboardingUseCase

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute(): CommandOutput<out Command> {
        // blockingGet holds this thread until the use case emits.
        val result = useCase.build(ServiceGuideOnboardingUseCase.Action.INCOMPLETE).blockingGet()

        return Output(result)
    }

    /**
     * As an inner class, each Output keeps a reference to the command that produced it;
     * isCompleted carries the use case result unchanged.
     */
    inner class Output(val isCompleted: Boolean) : CommandOutput<ServiceGuideOnboardingResetCommand> {
        override var type: Class<ServiceGuideOnboardingResetCommand> = ServiceGuideOnboardingResetCommand::class.java
    }

}
