/*
 * Runs the country initialisation use case, injected from the component that ConfigurationCenter
 * holds. CountryConfigurationCommand must have run before this command is constructed, because
 * injection happens only at construction.
 */
package de.torrotia.myhealth.travel.country.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.travel.country.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.travel.country.domain.usecase.CountryInitialisationUseCase
import de.torrotia.myhealth.travel.country.presentation.error.CountryConfigurationMissingException
import de.torrotia.myhealth.travel.country.presentation.error.CountryException

import javax.inject.Inject

class CountryInitialisationCommand : VoidCommand() {

    @Inject
    internal lateinit var useCase: CountryInitialisationUseCase

    init {
        // If the component is null, nothing is injected here; execute then throws instead of
        // failing at construction.
        ConfigurationCenter.component?.inject(this)
    }

    @Throws(CountryException::class)
    override suspend fun execute() {
        // Not injected when the country component has not been configured yet
        if (!::useCase.isInitialized) throw CountryConfigurationMissingException()

        useCase.execute(Unit)
    }

}
