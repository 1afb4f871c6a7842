/*
 * Supplies the gallero Dagger graph through the Command contract, wired to the Application and the
 * foundation component that ApplicationDelegate exposes. The graph is kept in the shared
 * ConfigurationCenter field, so every reader of that field sees one instance.
 */
package de.torrotia.myhealth.submission.gallero.presentation.command

import android.app.Application

import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.gallero.common.ConfigurationCenter
import de.torrotia.myhealth.submission.gallero.common.di.DaggerSubmissionGalleroComponent
import de.torrotia.myhealth.submission.gallero.common.di.SubmissionGalleroComponent
import de.torrotia.myhealth.submission.gallero.presentation.error.SubmissionGalleroConfigurationException

/**
 * Builds the gallero Dagger component on the first call and hands back the instance stored in
 * ConfigurationCenter on every later call.
 */
class SubmissionGalleroConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate,
) : Command<SubmissionGalleroComponent>() {

    override suspend fun execute(): SubmissionGalleroComponent {
        return try {
            ConfigurationCenter.component
                ?: DaggerSubmissionGalleroComponent
                    .builder()
                    .application(application)
                    .foundationComponent(delegate.foundationComponent)
                    .build().also {
                        // Stores the graph before returning it, so later calls take the elvis
                        // shortcut.
                        ConfigurationCenter.component = it
                    }
        } catch (throwable: Throwable) {
            // Any error, including one from reading delegate.foundationComponent, reaches callers
            // only as this wrapper.
            throw SubmissionGalleroConfigurationException(throwable)
        }
    }
}
