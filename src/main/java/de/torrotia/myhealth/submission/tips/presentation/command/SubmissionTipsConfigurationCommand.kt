package de.torrotia.myhealth.submission.tips.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.tips.common.ConfigurationCenter
import de.torrotia.myhealth.submission.tips.common.di.DaggerSubmissionTipsComponent
import de.torrotia.myhealth.submission.tips.presentation.error.SubmissionTipsConfigurationException

/**
 * El comando configura los componentes de la característica de tips de envío.
 *
 * @property application la clase de la aplicación.
 * @property delegate el delegado de la aplicación.
 * @see VoidCommand
 */
class SubmissionTipsConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    /**
     * Configura los componentes de la característica de tips de envío.
     *
     * @throws SubmissionTipsConfigurationException si la configuración falla.
     */
    override suspend fun execute() {
        // Makes the command idempotent: an existing component is kept and never rebuilt.
        if (ConfigurationCenter.component != null) {
            return
        }

        // The component is assigned only after build succeeds, so on failure it stays null and a
        // later run can retry. Every Throwable, errors included, reaches callers as
        // SubmissionTipsConfigurationException.
        try {
            ConfigurationCenter.component = DaggerSubmissionTipsComponent.builder()
                .application(application)
                .foundationComponent(delegate.foundationComponent)
                .build()
        } catch (throwable: Throwable) {
            throw SubmissionTipsConfigurationException(throwable)
        }
    }
}
