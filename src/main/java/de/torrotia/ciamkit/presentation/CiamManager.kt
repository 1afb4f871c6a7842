/*
 * Runs batches of commands in order on one background coroutine and reports each batch's result
 * through an RxJava Single. executeCommands pairs the commands with the Single's emitter and sends
 * them into a channel. A processor coroutine reads that channel and emits either every output or
 * the first error. The scope and channel are shared mutable state that reInitialise replaces.
 */
package de.torrotia.ciamkit.presentation

import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commands.Command
import de.torrotia.ciamkit.presentation.errors.CommandManagerReInitialiseNecessaryError

import io.reactivex.Single
import io.reactivex.SingleEmitter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

@ExperimentalCoroutinesApi
object CiamManager {

    private var scope = CoroutineScope(Dispatchers.IO)

    /**
     * A rendezvous channel, so each send suspends until the processor receives; pending batches
     * wait as suspended sender coroutines.
     */
    private var channel = Channel<CommandSequence>()

    init {
        scope.launch { launchCommandProcessor(channel) }
    }

    private class CommandSequence(
        val commands: Array<out Command>,
        val emitter: SingleEmitter<List<CommandOutput<out Command>>>
    )

    /**
     * Execute the given [commands] one after the other
     * [commands] execution order is clear within one call of [executeCommands] but not clear across multiple calls of [executeCommands].
     * This function is thread safe.
     */
    fun executeCommands(vararg commands: Command): Single<List<CommandOutput<out Command>>> =
        Single.create { emitter ->
            if (scope.isActive && !channel.isClosedForSend) {
                // Sending from a launched coroutine keeps subscribe from blocking; the order
                // across separate calls depends on which suspended sender resumes first.
                scope.launch { channel.send(CommandSequence(commands, emitter)) }
            } else {
                emitter.onError(CommandManagerReInitialiseNecessaryError())
            }
        }

    /**
     * Swaps in a new channel and scope without closing the old ones and starts a processor that
     * reads only the new channel.
     */
    fun reInitialise() {
        channel = Channel()
        scope = CoroutineScope(Dispatchers.IO)
        scope.launch { launchCommandProcessor(channel) }
    }

    private suspend fun launchCommandProcessor(channel: ReceiveChannel<CommandSequence>) {
        for (sequence in channel) {
            // Reads the current CiamManager.channel field rather than the parameter; if it is
            // closed or the scope is cancelled, this batch gets the reinitialise error and the
            // processor stops.
            if (scope.isActive && !CiamManager.channel.isClosedForReceive) {
                val outputs: ArrayList<CommandOutput<out Command>> = arrayListOf()
                var commandExecutionError: Throwable? = null
                // Commands run one after another; the first failure ends the batch, and any
                // outputs gathered before it are dropped.
                for (command in sequence.commands) {
                    try {
                        outputs.add(command.execute().blockingGet())
                    } catch (throwable: RuntimeException) { // blockingGet wraps checked exceptions, so report the cause
                        commandExecutionError = throwable.cause ?: throwable
                        break
                    } catch (throwable: Throwable) {
                        commandExecutionError = throwable
                        break
                    }
                }
                if (commandExecutionError != null) {
                    sequence.emitter.onError(commandExecutionError)
                } else {
                    sequence.emitter.onSuccess(outputs)
                }
            } else {
                sequence.emitter.onError(CommandManagerReInitialiseNecessaryError())
                return
            }
        }
    }
}
