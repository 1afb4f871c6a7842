/*
 * Builds the shared imaging dependency component once and stores it in ConfigurationCenter, where
 * the other imaging commands and contracts read it during construction to inject their fields. It
 * wires the application, the application delegate, the delegate's foundation component and the
 * Gallero component into the builder. Any failure while building or injecting is rethrown wrapped
 * in SubmissionImagingConfigurationException.
 */
package de.torrotia.myhealth.submission.imaging.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.imaging.common.ConfigurationCenter
import de.torrotia.myhealth.submission.imaging.common.di.DaggerSubmissionImagingComponent
import de.torrotia.myhealth.submission.imaging.presentation.error.SubmissionImagingConfigurationException
import de.torrotia.myhealth.submission.gallero.common.di.SubmissionGalleroComponent

class SubmissionImagingConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate,
    private val galleroComponent: SubmissionGalleroComponent
) : VoidCommand() {

    override suspend fun execute() {
        // Repeated executions return early, keeping the first component and its bindings.
        if (ConfigurationCenter.component != null) {
            return
        }

        try {
            ConfigurationCenter.component = DaggerSubmissionImagingComponent
                .builder()
                .application(application)
                .applicationDelegate(delegate)
                .galleroComponent(galleroComponent)
                .foundationComponent(delegate.foundationComponent)
                .build()
            ConfigurationCenter.component?.inject(this)
        } catch (ex: Throwable) {
            throw SubmissionImagingConfigurationException(ex)
        }
    }

}
