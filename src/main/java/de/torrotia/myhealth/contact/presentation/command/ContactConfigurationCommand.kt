/*
 * Builds the contact module's Dagger component from the application, the delegate's application
 * information and its foundation component, then stores it in the shared
 * ConfigurationCenter.component so it is built only once.
 */
package de.torrotia.myhealth.contact.presentation.command

import android.app.Application

import de.torrotia.myhealth.contact.common.configuration.ConfigurationCenter
import de.torrotia.myhealth.contact.common.di.DaggerContactComponent
import de.torrotia.myhealth.contact.presentation.error.ContactConfigurationException
import de.torrotia.myhealth.contact.presentation.error.ContactException
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate

class ContactConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(ContactException::class)
    override suspend fun execute() {
        // When a component is already stored, execute does nothing, so repeated calls reuse it.
        if (ConfigurationCenter.component == null) {
            // runCatching also covers reading the delegate's properties, so any failure while
            // building reaches the caller only as ContactConfigurationException.
            runCatching {
                ConfigurationCenter.component =
                    DaggerContactComponent.builder()
                        .application(application)
                        .applicationInformation(delegate.applicationInformation)
                        .foundationComponent(delegate.foundationComponent)
                        .build()
            }.onFailure {
                // The original failure stays as the cause; the assignment never happened, so
                // component is still null and a later execute tries again.
                throw ContactConfigurationException(it)
            }
        }
    }
}
