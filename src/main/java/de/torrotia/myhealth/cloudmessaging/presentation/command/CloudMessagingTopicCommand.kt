/*
 * Reconciles the device's notification channels with the cloud messaging topics from a use case,
 * as a suspending command. execute suspends on the use case's Single, and Observer hands the
 * topics to onCloudMessagingChannelsRetrieved. That method deletes unused legacy channels and
 * creates new ones before the coroutine resumes. The shared isRunning flag makes overlapping calls
 * return an empty Output at once.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.command

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import de.torrotia.myhealth.cloudmessaging.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingSetting
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicWithSubscriptionRetrieveUseCase
import de.torrotia.myhealth.cloudmessaging.presentation.command.support.CloudMessagingNotificationMatcher
import de.torrotia.myhealth.cloudmessaging.presentation.error.CloudMessagingError
import de.torrotia.myhealth.cloudmessaging.presentation.extensions.createCloudMessagingChannel
import de.torrotia.myhealth.cloudmessaging.presentation.model.CloudMessagingTopicEntity
import de.torrotia.myhealth.foundation.presentation.command.base.Command
import de.torrotia.myhealth.foundation.presentation.command.base.CommandOutput
import de.torrotia.myhealth.tracking.presentation.trackError
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CloudMessagingTopicCommand : Command() {

    @Inject
    internal lateinit var useCase: CloudMessagingTopicWithSubscriptionRetrieveUseCase

    @Inject
    internal lateinit var application: Application

    private val isRunning = AtomicBoolean(false)

    init {
        // Fills useCase and application, which are read only once execute runs.
        ConfigurationCenter.component?.inject(command = this)
    }

    override suspend fun execute(): Output {
        if (isRunning.get()) {
            // An overlapping call returns an empty Output straight away rather than waiting for
            // the running reconciliation to finish.
            return Output()
        }

        val single = useCase.execute(true)
        return suspendCoroutine {
            // Set just before subscribing; cleared at the end of
            // onCloudMessagingChannelsRetrieved or on error.
            isRunning.set(true)
            single.subscribe(Observer(it))
        }
    }

    private fun onCloudMessagingChannelsRetrieved(
            topics: List<CloudMessagingTopicEntity>
    ) {
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Ids of every channel currently registered, which the matcher compares with the topic
        // list.
        val definedNotificationChannels = notificationManager.notificationChannels.map { it.id }
        val matcher = CloudMessagingNotificationMatcher(
                topics = topics,
                notificationChannelIds = definedNotificationChannels
        )

        try {
            // matchChannels yields ids of registered channels to remove, and each one is checked
            // against active notifications before deletion.
            matcher.matchChannels().forEach { legacyChannel ->
                // Channels still referenced by a shown notification are kept
                val channelIsUsed = notificationManager.activeNotifications.map { it.notification.channelId }.contains(legacyChannel)
                if (!channelIsUsed) {
                    notificationManager.deleteNotificationChannel(legacyChannel)
                }
            }

            // Channels for the topics that matchTopics yields are created through the
            // createCloudMessagingChannel extension.
            matcher.matchTopics().forEach { newChannel ->
                notificationManager.createCloudMessagingChannel(newChannel)
            }
        } catch (throwable: Throwable) {
            // Any failure in the channel updates is tracked and swallowed, so the remaining
            // deletions or creations are skipped but the command still completes successfully.
            trackError(error = throwable)
        }

        // Set even after a caught failure; on this path isRunning is cleared only here, and on the
        // error path only in Observer.onError.
        ConfigurationCenter.isTopicsInitialised.set(true)
        isRunning.set(false)
    }

    /**
     * Bridges the Single's callbacks to the suspended coroutine, and both paths clear isRunning
     * before resuming it.
     */
    inner class Observer(
            continuation: kotlin.coroutines.Continuation<Output>
    ) : DisposableSingleObserver<CloudMessagingSetting>() {

        private val continuation: kotlin.coroutines.Continuation<Output> = continuation

        override fun onSuccess(cloudMessagingSetting: CloudMessagingSetting) {
            onCloudMessagingChannelsRetrieved(topics = cloudMessagingSetting.topics.map {
                CloudMessagingTopicEntity(topic = it)
            })

            // Resumed only after reconciliation, so execute returns once the channels are updated.
            continuation.resume(Output())
        }

        override fun onError(error: Throwable) {
            isRunning.set(false)
            // execute then throws CloudMessagingError with the use case failure as its cause.
            continuation.resumeWithException(CloudMessagingError(cause = error))
        }
    }

    inner class Output : CommandOutput<CloudMessagingTopicCommand> {
        override var type: Class<CloudMessagingTopicCommand> = CloudMessagingTopicCommand::class.java
    }
}
