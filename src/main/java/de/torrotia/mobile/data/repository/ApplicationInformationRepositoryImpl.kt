/*
 * Builds application information from a fixed current version plus the version and pinning flag
 * held in preferences, and stores a version on request. Until persistApplicationVersion is called,
 * previousVersion stays null.
 */
package de.torrotia.mobile.data.repository

import de.torrotia.mobile.data.model.ApplicationInformationDto
import de.torrotia.mobile.data.provider.SharedPreferencesProvider
import de.torrotia.mobile.domain.repository.ApplicationInformationRepository
import javax.inject.Inject

class ApplicationInformationRepositoryImpl @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : ApplicationInformationRepository {
    override fun getApplicationInformation(): ApplicationInformationDto {
        val version = "14.3.0"
        // Holds the last persisted version, which may differ from the fixed one above.
        val previousVersion = sharedPreferencesProvider.getAppVersion()
        val isCertificatePinningActive = sharedPreferencesProvider.isCertificatePinningActive()
        return ApplicationInformationDto(
            version,
            previousVersion,
            isCertificatePinningActive
        )
    }

    override fun persistApplicationVersion(version: String) {
        sharedPreferencesProvider.setAppVersion(version)
    }
}
