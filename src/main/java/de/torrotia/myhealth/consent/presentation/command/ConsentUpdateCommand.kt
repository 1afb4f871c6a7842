/*
 * Sends the consent choices for one context to the update use case by wrapping the context and
 * options in its parameter object; nothing is returned.
 */
package de.torrotia.myhealth.consent.presentation.command

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.consent.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.consent.domain.usecase.ConsentUpdateUseCase
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import javax.inject.Inject

class ConsentUpdateCommand(
    val consentContext: ConsentContext,
    val consents: Array<ConsentOption>
) : VoidCommand() {

    @Inject
    internal lateinit var useCase: ConsentUpdateUseCase

    init {
        // Injection is skipped when no component is configured, which leaves useCase
        // uninitialized, so configuration must run before this command is built.
        ConfigurationCenter.component?.inject(this)
    }

    @Throws(RequestFailedException::class)
    override suspend fun execute() {
        useCase.execute(ConsentUpdateUseCase.Parameter(
            consentContext = consentContext,
            consents = consents
        ))
    }
}
