/*
 * Deprecated Command output that holds a mutable Class for its type parameter T.
 */
package de.torrotia.myhealth.foundation.presentation.command.base

@Deprecated("Replace with de.torrotia.myhealth.foundation.presentation.command.Command")
interface CommandOutput<T : Command> {
    var type: Class<T>
}
