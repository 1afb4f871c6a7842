/*
 * Runs one cloud messaging sync. If the user is authenticated, it first unregisters the device and
 * updates topics. It then asks the state command for an action and registers or unregisters to
 * match. The four sub-commands are created once per instance, so their own running flags last
 * across calls. isRunning makes an overlapping call return at once. Every path ends in Output:
 * errors are reported to Dynatrace and swallowed, and the flag is cleared afterwards.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.command

import com.dynatrace.android.agent.Dynatrace
import de.torrotia.foundation.utils.logd
import de.torrotia.myhealth.cloudmessaging.presentation.error.CloudMessagingError
import de.torrotia.myhealth.foundation.presentation.command.base.Command
import de.torrotia.myhealth.foundation.presentation.command.base.CommandOutput
import java.util.concurrent.atomic.AtomicBoolean

class CloudMessagingAuthenticationCommand : Command() {
    /**
     * The caller sets this before execute, and it is read twice in a run: once to gate the
     * unregister and topic steps, and again to decide re-registration on NONE.
     */
    var isUserAuthenticated = false
    private val registerCommand = CloudMessagingRegisterCommand()
    private val unregisterCommand = CloudMessagingUnregisterCommand()
    private val stateCommand = CloudMessagingStateCommand()
    private val topicCommand = CloudMessagingTopicCommand()
    /**
     * Callers can read this flag but cannot set it. Only execute changes it.
     */
    var isRunning = AtomicBoolean(false)
        private set

    inner class Output : CommandOutput<CloudMessagingAuthenticationCommand> {
        override var type: Class<CloudMessagingAuthenticationCommand> =
            CloudMessagingAuthenticationCommand::class.java
    }

    override suspend fun execute(): CommandOutput<out Command> {
        logd("Cloud messaging authentication ${isRunning.get()}")
        // A call made during a run does nothing and still returns a normal Output.
        if (isRunning.get()) {
            return Output()
        }

        return try {
            isRunning.set(true)
            // Topics are only updated for an authenticated user
            if (isUserAuthenticated) {
                unregisterCommand.execute()
                topicCommand.execute()
            }
            // The state command gives NONE both when it is busy and when its use case fails. In
            // those cases only an authenticated user's device is registered again.
            val output = stateCommand.execute() as CloudMessagingStateCommand.Output
            logd("Got action ${output.action.name}")
            when (output.action) {
                CloudMessagingStateCommand.Action.REGISTER -> registerCommand.execute()
                CloudMessagingStateCommand.Action.UNREGISTER -> unregisterCommand.execute()
                // NONE leaves the registration as it was before this run, so a device unregistered
                // above for an authenticated user is registered again.
                CloudMessagingStateCommand.Action.NONE -> {
                    if (isUserAuthenticated) registerCommand.execute()
                }
            }
            Output()
        } catch (error: CloudMessagingError) {
            Dynatrace.reportError(
                CloudMessagingRegisterCommand::class.java.simpleName, error
            )
            Output()
        } catch (error: Throwable) {
            Dynatrace.reportError(
                CloudMessagingRegisterCommand::class.java.simpleName, error
            )
            Output()
        }.also {
            // This runs after both success and a caught error. The early return skips it, so a
            // skipped call leaves the active run's flag untouched.
            isRunning.set(false)
        }
    }
}
