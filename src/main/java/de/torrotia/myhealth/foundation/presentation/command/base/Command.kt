/*
 * Deprecated suspending command base; execute returns a typed output or null.
 */
package de.torrotia.myhealth.foundation.presentation.command.base

@Deprecated("Replace with de.torrotia.myhealth.foundation.presentation.command.Command")
abstract class Command {

    abstract suspend fun execute(): CommandOutput<out Command>?

}
