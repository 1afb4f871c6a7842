package de.torrotia.mobile.domain.usecase

import de.torrotia.mobile.domain.model.ApplicationInformation
import de.torrotia.mobile.domain.repository.ApplicationInformationRepository
import de.torrotia.mobile.domain.repository.ApplicationSettingRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase

import javax.inject.Inject

/**
 * Use case which is responsible to retrieve information related to the current application.
 *
 * @property repository The [ApplicationInformationRepository] for getting the current application information.
 * @property settingRepository The [ApplicationSettingRepository] for getting the current application settings.
 * @constructor Creates a fresh ApplicationInformationRetrieveUseCase.
 */
class ApplicationInformationRetrieveUseCase @Inject constructor(private val repository: ApplicationInformationRepository,
                                                                private val settingRepository: ApplicationSettingRepository) : UseCase<Unit, ApplicationInformation>() {

    /**
     * Receiving all information related to the current application.
     *
     * @param parameter The [Unit], which will be ignored.
     * @return The [ApplicationInformation] holding the application information.
     */
    override suspend fun execute(parameter: Unit): ApplicationInformation =
            ApplicationInformation(
                    information             = repository.getApplicationInformation(),
                    applicationSetting      = settingRepository.retrieveApplicationSetting()
            )
}
