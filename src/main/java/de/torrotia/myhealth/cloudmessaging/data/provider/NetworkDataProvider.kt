package de.torrotia.myhealth.cloudmessaging.data.provider

import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingRegistrationStatusDto
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingRequestBodyDto

import io.reactivex.Completable
import io.reactivex.Single

/**
 * network data provider for cloud messaging
 * */
internal interface NetworkDataProvider {

    /**
     * current firebase messaging token
     * */
    fun getCloudMessagingToken(): Single<String>

    /**
     * registration of cloud messaging id
     * */
    suspend fun register(deviceIdentifier: String, requestBody: CloudMessagingRequestBodyDto): Completable

    /**
     * unregistration of cloud messaging id
     * */
    suspend fun unregister(deviceIdentifier: String, requestBody: CloudMessagingRequestBodyDto): Completable

    /**
     * registration status of given device
     * */
    suspend fun getRegistrationStatus(deviceIdentifier: String): Single<CloudMessagingRegistrationStatusDto>
}
