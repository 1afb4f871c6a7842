package de.torrotia.mobile.domain.repository

import de.torrotia.mobile.data.model.ApplicationInformationDto

/**
 * Repository which provides access to the information related to the current application.
 */
interface ApplicationInformationRepository {

    /**
     * Getting the information related to the current application.
     *
     * @return The [ApplicationInformationDto] describing the current application.
     */
    fun getApplicationInformation() : ApplicationInformationDto

    /**
     * Persisting the current application version.
     *
     * @param version The version that should be persisted.
     */
    fun persistApplicationVersion(version : String)
}
