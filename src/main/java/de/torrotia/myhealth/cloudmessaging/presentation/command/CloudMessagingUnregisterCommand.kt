/*
 * Unregisters from cloud messaging as a suspending command: execute hands an Observer to the
 * unregister use case and stays suspended until a callback fires. The isRunning flag is set on
 * entry and cleared in both callbacks, so overlapping calls log and return an empty Output at
 * once, and a failure surfaces from execute as CloudMessagingError.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.command

import de.torrotia.foundation.utils.logd
import de.torrotia.myhealth.cloudmessaging.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingUnregisterUseCase
import de.torrotia.myhealth.cloudmessaging.presentation.error.CloudMessagingError
import de.torrotia.myhealth.foundation.presentation.command.base.Command
import de.torrotia.myhealth.foundation.presentation.command.base.CommandOutput
import io.reactivex.observers.DisposableCompletableObserver
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CloudMessagingUnregisterCommand : Command() {

    @Inject
    internal lateinit var unregisterUseCase: CloudMessagingUnregisterUseCase

    private val isRunning = AtomicBoolean(false)

    init {
        // Fills unregisterUseCase, read only once execute runs.
        ConfigurationCenter.component?.inject(command = this)
    }

    override suspend fun execute(): CommandOutput<out Command> {
        if (isRunning.get()) {
            logd(msg = "Currently running skipping unregistering")
            return Output()
        }

        return suspendCoroutine {
            isRunning.set(true)
            // The use case receives the observer plus Unit as its parameter, and the observer
            // resumes the coroutine.
            unregisterUseCase.execute(Observer(continuation = it), Unit)
        }
    }

    private inner class Observer(
            continuation: kotlin.coroutines.Continuation<Output>
    ) : DisposableCompletableObserver() {

        private val continuation: kotlin.coroutines.Continuation<Output> = continuation

        override fun onComplete() {
            // Cleared before resuming so a call made right after completion is not skipped.
            isRunning.set(false)
            continuation.resume(Output())
        }

        override fun onError(error: Throwable) {
            isRunning.set(false)
            continuation.resumeWithException(CloudMessagingError(cause = error))
        }
    }

    /**
     * Result carrying only the command class; a skipped call returns the same empty Output.
     */
    class Output : CommandOutput<CloudMessagingUnregisterCommand> {
        override var type: Class<CloudMessagingUnregisterCommand> =
            CloudMessagingUnregisterCommand::class.java
    }
}
