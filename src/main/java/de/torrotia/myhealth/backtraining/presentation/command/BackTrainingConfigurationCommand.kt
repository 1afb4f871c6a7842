/*
 * Builds the back-training dependency component once, keeps it in ConfigurationCenter, and
 * registers BackTrainingActivity for the BackTraining Extend deep link. Later calls find the
 * component already set and do nothing. Any failure while building or registering is wrapped in
 * BackTrainingConfigurationException. Classes such as BackTrainingOnboardingResetCommand inject
 * from the stored component, so this command must run before they are created.
 */
package de.torrotia.myhealth.backtraining.presentation.command

import android.app.Application

import de.torrotia.myhealth.backtraining.common.ConfigurationCenter
import de.torrotia.myhealth.backtraining.common.di.DaggerBackTrainingComponent
import de.torrotia.myhealth.backtraining.presentation.error.BackTrainingConfigurationException
import de.torrotia.myhealth.backtraining.presentation.error.BackTrainingException
import de.torrotia.myhealth.backtraining.presentation.ui.BackTrainingActivity
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.extensions.registerActivity

class BackTrainingConfigurationCommand(
    private val application: Application, private val delegate: ApplicationDelegate,
) : VoidCommand() {

    @Throws(BackTrainingException::class)
    override suspend fun execute() {
        // Only this null check stops the component from being built and the activity from being
        // registered a second time.
        if (ConfigurationCenter.component == null) {
            try {
                ConfigurationCenter.component = DaggerBackTrainingComponent.builder()
                    .application(
                        application
                    ).applicationInformation(delegate.applicationInformation)
                    .foundationComponent(delegate.foundationComponent).build()
                // The component is assigned before this call. If registration throws, a later
                // execute skips the whole block and does not retry registration.
                DeepLinkRoot.BackTraining.Extend.registerActivity(
                    BackTrainingActivity::class.java
                )
            } catch (exception: Throwable) {
                // Catching Throwable wraps errors as well as exceptions, so callers only ever see
                // this BackTrainingException subtype, as @Throws declares.
                throw BackTrainingConfigurationException(exception)
            }
        }
    }

}
