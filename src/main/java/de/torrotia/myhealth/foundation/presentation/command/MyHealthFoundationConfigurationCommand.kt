/*
 * Builds the Dagger FoundationComponent from the Application and HukFoundation and stores it in
 * ConfigurationCenter. EndpointResolveCommand injects from that stored component. Running this
 * command first is what lets that injection succeed.
 */
package de.torrotia.myhealth.foundation.presentation.command

import android.app.Application

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.foundation.common.di.DaggerFoundationComponent
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.foundation.presentation.error.MyHealthFoundationConfigurationError
import de.torrotia.myhealth.foundation.presentation.error.MyHealthFoundationError

class MyHealthFoundationConfigurationCommand(
    private val application: Application,
    private val foundation: HukFoundation
) : Command<FoundationComponent>() {

    /**
     * Return a fresh [FoundationComponent] once. Already initialised component will be reused and
     * not freshly initialised!
     */
    override suspend fun execute(): FoundationComponent =
        ConfigurationCenter.component ?: try {
            DaggerFoundationComponent.builder()
                .application(application)
                .foundation(foundation)
                .build()
                .also {
                    // The component is stored before it is returned, so later executions return
                    // this same instance instead of building a new one.
                    ConfigurationCenter.component = it
                }
        } catch (t: Throwable) {
            // Any build failure is wrapped in MyHealthFoundationConfigurationError and then in
            // MyHealthFoundationError, so callers catch a single error type.
            throw MyHealthFoundationError(
                MyHealthFoundationConfigurationError(t)
            )
        }
}
