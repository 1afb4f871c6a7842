/*
 * Contract for fetching a messaging token and a device identifier, and for registering,
 * unregistering and checking registration, with every result wrapped in an RxJava type.
 */
package de.torrotia.myhealth.cloudmessaging.domain.repository

import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingRegistrationStatusDto
import io.reactivex.Completable
import io.reactivex.Single

interface CloudMessagingRepository {
    fun retrieveCloudMessagingToken(): Single<String>
    fun retrieveDeviceIdentifier(): Single<String>
    fun register(token: String): Completable
    /**
     * isRegistered gives only a flag, while getRegistrationStatus returns the full status DTO.
     */
    fun isRegistered(): Single<Boolean>
    fun unregister(token: String): Completable
    fun getRegistrationStatus(): Single<CloudMessagingRegistrationStatusDto>
}
