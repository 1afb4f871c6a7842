package de.torrotia.myhealth.customersupport.data.repository

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.config.GlobalHeader
import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.myhealth.authkit.presentation.extensions.getPhoneNumber
import de.torrotia.myhealth.customersupport.common.ConfigurationCenter
import de.torrotia.myhealth.customersupport.data.error.SupportIdentifierRetrieveException
import de.torrotia.myhealth.customersupport.data.model.SupportInformation
import de.torrotia.myhealth.customersupport.data.provider.NetworkDataProvider
import de.torrotia.myhealth.customersupport.data.provider.SharedPreferencesProvider
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.tracking.presentation.TrackingWrapper
import de.torrotia.myhealth.user.common.Email
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class SupportIdentifierRepository @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val networkDataProvider: NetworkDataProvider,
    private val foundation: HukFoundation,
    private val applicationInformation: ApplicationInformationEntity
) {

    /**
     * Holds the identifier for this instance's lifetime; null means it has not been loaded yet.
     */
    private var identifier: AtomicReference<String?> = AtomicReference(null)

    /**
     * This function tries first to finds the support identifier by the following procedure:
     *
     * 1. Returns support identifier, if has been retrieved during this session.
     * 2. Returns support identifier if has been previously retrieved and persisted in securedPreferences.
     * 3. Retrieves and returns the support identifier by making a request to the appropriate endpoint.
     *
     * @exception SupportIdentifierRetrieveException Thrown if retrieving or persisting the identifier
     * from the endpoint fails. The [cause] is the original failure.
     */
    @Throws(SupportIdentifierRetrieveException::class)
    private suspend fun retrieveAndCacheSupportIdentifier(): String {

        // 1. Return cached value, if has been retrieved before during this session
        identifier.get()?.let { return it }

        // The return inside this inline lambda leaves the whole function, so the network is never
        // reached once a value is persisted.
        sharedPreferencesProvider.retrieveSupportIdentifier()?.also {
            // 2. Return persisted value, if has been retrieved and persisted in a previous session
            identifier.set(it)
            return it
        }

        return try {
            // 3. Retrieves and returns the support identifier by making a request to the appropriate endpoint.
            val apiKey = ConfigurationCenter.supportIdentifierApiKey
            // The URL comes from app configuration, so a failed lookup here is wrapped like a
            // failed request.
            val url = foundation.appConfiguration.getEndpoint(EndpointIdentifier.Common.ID_GENERATOR).url
            val id = networkDataProvider.getSupportIdentifier(url, apiKey)
            // The in-memory value is set before persisting. If persisting throws, this call still
            // fails, but later calls return the cached value.
            identifier.set(id.id)
            id.also { sharedPreferencesProvider.persistSupportIdentifier(it.id) }.id
        } catch (throwable: Throwable) {
            // Every failure becomes SupportIdentifierRetrieveException with the original as cause.
            throw SupportIdentifierRetrieveException(cause = throwable)
        }
    }

    /**
     * Returns the unique support identifier for the user, registers it with tracking
     * and sets it as the global support id header.
     *
     * If there was a previous call to this method the previously obtained identifier will
     * be returned.
     *
     * Those calls would have previously obtained the identifier via a request to the customer support backend
     * or from the user's persistent local cache.
     *
     * @return The support identifier.
     */
    suspend fun initializeAndRetrieveSupportIdentifier(): String {
        // A retrieval failure propagates from here, so tracking and the header are only set after
        // an identifier exists.
        val id = retrieveAndCacheSupportIdentifier()

        TrackingWrapper.identifyUser(id)
        // This runs on every call, even for a cached identifier, so the global header always
        // matches the returned value.
        HukFoundationConfiguration.headerProvider.setHeader(name = GlobalHeader.SUPPORT_ID, value = id)

        return id
    }

    /**
     * This function returns an object of type SupportInformation,
     * containing information that may be useful to customer support staff.
     *
     * @return An instance of [SupportInformation] containing the obtained information as appropriate.
     */
    suspend fun retrieveSupportInformation(): SupportInformation {
        // The user may be absent; name, phone and email then fall back to empty strings.
        val user = UserCacheCommand(UserCacheCommand.Action.RETRIEVE).execute()

        // This also identifies the user for tracking and sets the global header. It may throw
        // SupportIdentifierRetrieveException.
        val id = initializeAndRetrieveSupportIdentifier()

        return SupportInformation(
            supportIdentifier = id,
            operatingSystem = applicationInformation.deviceInformation.operatingSystem,
            osVersion = applicationInformation.deviceInformation.operatingSystemVersion,
            deviceName = applicationInformation.deviceInformation.name,
            appVersion = applicationInformation.applicationVersion,
            userName = user?.fullName ?: "",
            userPhone = user?.getPhoneNumber() ?: "",
            userMail = user?.emailAddresses?.get(Email.DEFAULT) ?: "",
        )
    }
}
