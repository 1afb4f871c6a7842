/*
 * Produces a single CloudMessagingSetting that lists the stored topics and, unless told to skip
 * it, whether the device is registered for cloud messaging. execute picks the path by build type.
 * Both paths go through retrieveCloudMessagingSetting, and debug builds then chain
 * retrieveDebugInformation and attach its result to that same setting. Every step is composed with
 * flatMap or map, so each repository call runs only after the one before it has emitted.
 */
package de.torrotia.myhealth.cloudmessaging.domain.usecase

import de.torrotia.myhealth.cloudmessaging.common.isDebug
import de.torrotia.myhealth.cloudmessaging.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingDebug
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingSetting
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingTopic
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingTopicRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity

import io.reactivex.Single

import javax.inject.Inject

class CloudMessagingTopicWithSubscriptionRetrieveUseCase @Inject constructor(
        private val repository: CloudMessagingRepository,
        private val topicRepository: CloudMessagingTopicRepository,
        private val buildType: ApplicationInformationEntity.BuildType) : UseCase<Boolean, Single<CloudMessagingSetting>>() {

    /**
     * The Boolean is passed on as skipRegistrationCheck, so true yields a setting whose
     * isCloudMessagingActive is null.
     */
    override suspend fun execute(parameter: Boolean): Single<CloudMessagingSetting> {
        return if (buildType.isDebug()) {
            // Debug builds attach token and identifiers to the setting
            retrieveCloudMessagingSetting(parameter)
                    .flatMap { setting ->
                        retrieveDebugInformation().map {
                            // Sets debug on the instance emitted upstream and re-emits that same
                            // object; an error from either debug lookup fails the whole result.
                            setting.debug = it
                            setting
                        }
                    }
        } else {
            retrieveCloudMessagingSetting(parameter)
        }
    }

    private suspend fun retrieveCloudMessagingSetting(skipRegistrationCheck: Boolean): Single<CloudMessagingSetting> {
        return topicRepository.getTopics().flatMap { topics ->
            if (skipRegistrationCheck) {
                // Skipping means isRegistered is never called, and null marks the status as
                // unknown rather than inactive.
                Single.just(CloudMessagingSetting(
                        isCloudMessagingActive = null,
                        topics = topics.map(::CloudMessagingTopic)))
            } else {
                repository.isRegistered().map { isRegistered ->
                    CloudMessagingSetting(
                            isCloudMessagingActive = isRegistered,
                            topics = topics.map(::CloudMessagingTopic))
                }
            }
        }
    }

    /**
     * The device identifier is fetched first, then the token; personIdentifier is read from
     * ConfigurationCenter only once the token emits.
     */
    private fun retrieveDebugInformation(): Single<CloudMessagingDebug> =
            repository.retrieveDeviceIdentifier().flatMap { deviceIdentifier ->
                repository.retrieveCloudMessagingToken().map { token ->
                    CloudMessagingDebug(
                            token = token,
                            deviceIdentifier = deviceIdentifier,
                            personIdentifier = ConfigurationCenter.personIdentifier)
                }
            }
}
