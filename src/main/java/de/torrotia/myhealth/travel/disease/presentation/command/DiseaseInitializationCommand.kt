/*
 * Loads disease data through an injected use case, so the configuration command must have stored a
 * component in ConfigurationCenter before this command is constructed.
 */
package de.torrotia.myhealth.travel.disease.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.travel.disease.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.travel.disease.domain.usecase.DiseaseRetrieveUseCase
import de.torrotia.myhealth.travel.disease.presentation.error.DiseaseConfigurationMissingException
import de.torrotia.myhealth.travel.disease.presentation.error.DiseaseException
import javax.inject.Inject

class DiseaseInitializationCommand : VoidCommand() {

    @Inject
    internal lateinit var useCase: DiseaseRetrieveUseCase

    init {
        // Injection runs only at construction, so a component stored after this object exists is
        // never used by it.
        ConfigurationCenter.component?.inject(this)
    }

    @Throws(DiseaseException::class)
    override suspend fun execute() {

        // Injection is skipped when the disease module has not been configured
        if (!::useCase.isInitialized) throw DiseaseConfigurationMissingException()

        useCase.execute(true)
    }

}
