/*
 * Fetches the consents for one context through the retrieve use case and maps the result to
 * presentation entities; unlike the cache command, the result here is never null.
 */
package de.torrotia.myhealth.consent.presentation.command

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.consent.domain.usecase.ConsentRetrieveUseCase
import de.torrotia.myhealth.consent.presentation.mapper.ConsentMapper
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity
import de.torrotia.myhealth.foundation.presentation.command.Command
import javax.inject.Inject

class ConsentRetrieveCommand(
    private val consentContext: ConsentContext
) : Command<List<ConsentEntity>>() {

    @Inject
    internal lateinit var useCase: ConsentRetrieveUseCase

    /**
     * If no component is configured yet, injection is skipped and execute throws on the
     * uninitialized useCase, so ConsentConfigurationCommand has to run first.
     */
    init {
        ConfigurationCenter.component?.inject(this)
    }

    @Throws(RequestFailedException::class)
    override suspend fun execute(): List<ConsentEntity> =
        ConsentMapper.map(
            useCase.execute(consentContext)
        )
}
