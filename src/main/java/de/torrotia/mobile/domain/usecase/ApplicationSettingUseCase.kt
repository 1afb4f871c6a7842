package de.torrotia.mobile.domain.usecase

import de.torrotia.mobile.domain.repository.ApplicationSettingRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.foundation.presentation.model.ApplicationSetting

import javax.inject.Inject

/**
 * Use case which is responsible to provide the functionality to update the feature module
 * related application setting.
 *
 * @property repository The [ApplicationSettingRepository] for updating the application settings.
 * @constructor Creates a fresh ApplicationSettingUseCase.
 */
class ApplicationSettingUseCase @Inject constructor(private val repository: ApplicationSettingRepository) : UseCase<ApplicationSetting, Unit>() {

    /**
     * Updating the [ApplicationSetting].
     *
     * @param parameter The [ApplicationSetting] to set.
     */
    override suspend fun execute(parameter: ApplicationSetting) {
        // The setting is handed on unchanged; no check or merge happens in this use case, so the
        // repository receives exactly what the caller built.
        repository.updateApplicationSetting(parameter)
    }
}
