/*
 * Base for commands; execute yields a single asynchronous output or an error.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput

import io.reactivex.Single

abstract class Command {
    abstract fun execute(): Single<CommandOutput<out Command>>
}
