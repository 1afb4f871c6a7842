/*
 * Turns the Rx register use case into a suspend call. execute suspends and passes an Observer that
 * holds the continuation. onComplete resumes it with Output, and onError resumes it by throwing
 * CloudMessagingError. While a registration is pending, another call returns Output at once
 * without waiting for it.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.command

import de.torrotia.foundation.utils.logd
import de.torrotia.myhealth.cloudmessaging.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingRegisterUseCase
import de.torrotia.myhealth.cloudmessaging.presentation.error.CloudMessagingError
import de.torrotia.myhealth.foundation.presentation.command.base.Command
import de.torrotia.myhealth.foundation.presentation.command.base.CommandOutput
import io.reactivex.observers.DisposableCompletableObserver
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Command for registering the device for cloud messaging
 */
class CloudMessagingRegisterCommand : Command() {
    private val isRunning = AtomicBoolean(false)

    @Inject
    internal lateinit var registerUseCase: CloudMessagingRegisterUseCase

    /**
     * Injection only happens if configuration has already run. Otherwise registerUseCase stays
     * uninitialized, and execute fails with UninitializedPropertyAccessException.
     */
    init {
        ConfigurationCenter.component?.inject(this)
    }

    class Output : CommandOutput<CloudMessagingRegisterCommand> {
        override var type: Class<CloudMessagingRegisterCommand> =
            CloudMessagingRegisterCommand::class.java
    }

    private inner class Observer(private val continuation: Continuation<Output>) :
        DisposableCompletableObserver() {
        override fun onComplete() {
            logd("Successfully registered")
            // The flag is cleared before resuming, so the resumed caller can start a new
            // registration straight away.
            isRunning.set(false)
            continuation.resume(Output())
        }

        override fun onError(error: Throwable) {
            // The flag is cleared on failure as well, so one error does not block every later
            // registration.
            isRunning.set(false)
            continuation.resumeWithException(CloudMessagingError(error))
        }
    }

    @Throws(CloudMessagingError::class)
    override suspend fun execute(): CommandOutput<out Command> {
        if (isRunning.get()) {
            logd("Currently running skipping registering")
            return Output()
        }
        logd("Executing register client")
        return suspendCoroutine<Output> {
            // The flag is set inside the suspending block, just before the use case starts. It
            // stays set until the observer receives a terminal event.
            isRunning.set(true)
            registerUseCase.execute(Observer(it), Unit)
        }
    }
}
