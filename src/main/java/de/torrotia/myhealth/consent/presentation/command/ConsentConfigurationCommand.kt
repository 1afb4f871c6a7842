/*
 * Builds the consent dependency graph once and stores it in ConfigurationCenter, where the other
 * consent commands read it in their init blocks to inject their use cases. Later runs return early
 * while a component exists, so the first application and delegate stay in use.
 */
package de.torrotia.myhealth.consent.presentation.command

import android.app.Application
import de.torrotia.myhealth.consent.common.di.DaggerConsentComponent
import de.torrotia.myhealth.consent.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.consent.presentation.error.ConsentConfigurationError
import de.torrotia.myhealth.consent.presentation.error.ConsentError
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate

class ConsentConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(ConsentError::class)
    override suspend fun execute() {
        // Already configured
        if (ConfigurationCenter.component != null) return

        try {
            ConfigurationCenter.component =
                DaggerConsentComponent.builder()
                    .application(application)
                    .applicationDelegate(delegate)
                    .foundationComponent(delegate.foundationComponent)
                    .build()
        } catch (e: Throwable) {
            // Any failure while building, errors included, is wrapped so that callers only ever
            // see ConsentError from this command.
            throw ConsentError(
                ConsentConfigurationError(e)
            )
        }
    }
}
