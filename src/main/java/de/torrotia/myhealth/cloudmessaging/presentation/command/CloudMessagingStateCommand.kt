/*
 * Chooses whether the device should be registered, unregistered or left alone. It passes the
 * notification settings from the system NotificationManager to the state use case and waits for
 * the use case's answer. The call blocks its thread instead of suspending. A concurrent call, or
 * any failure from the use case, yields NONE, so callers never see an exception from that step.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.command

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import de.torrotia.foundation.utils.logd
import de.torrotia.myhealth.cloudmessaging.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingStateUseCase
import de.torrotia.myhealth.cloudmessaging.presentation.error.CloudMessagingError
import de.torrotia.myhealth.cloudmessaging.presentation.extensions.settings
import de.torrotia.myhealth.foundation.presentation.command.base.Command
import de.torrotia.myhealth.foundation.presentation.command.base.CommandOutput
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Command determining whether the device should be registered or unregistered
 */
class CloudMessagingStateCommand : Command() {

    // Private vars
    private val isRunning = AtomicBoolean(false)

    // Dagger
    @Inject
    internal lateinit var application: Application
    /**
     * Filled in from ConfigurationCenter in init, which requires that configuration has run first.
     */
    @Inject
    internal lateinit var useCase: CloudMessagingStateUseCase



    init {
        ConfigurationCenter.component?.inject(this)
    }

    enum class Action {
        REGISTER, UNREGISTER, NONE
    }

    inner class Output(val action: Action) : CommandOutput<CloudMessagingStateCommand> {
        override var type: Class<CloudMessagingStateCommand> =
            CloudMessagingStateCommand::class.java
    }

    @Throws(CloudMessagingError::class)
    override suspend fun execute(): CommandOutput<out Command> {
        if (isRunning.get()) {
            logd("Currently running skipping state")
            return Output(action = Action.NONE)
        }

        // This flag is what makes a second call made during blockingGet return NONE.
        isRunning.set(true)

        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        return try {
            // blockingGet holds the current thread until the use case emits. A null result makes
            // the !! throw, and the catch below turns that into NONE.
            Output(action = useCase.build(notificationManager.settings()).blockingGet()!!)
        } catch (error: Throwable) {
            Output(action = Action.NONE)
        } finally {
            // Runs on success and on error, so the next call is never treated as busy.
            isRunning.set(false)
        }
    }
}
