/*
 * Runs the callback with both values only when neither argument is null, otherwise does nothing.
 */
package de.torrotia.commons.kotlin

fun <T1: Any, T2: Any> biLet(
    parameter1: T1?,
    parameter2: T2?,
    callback: (T1, T2) -> (Unit)
) {
    parameter1?.let { value1 ->
        parameter2?.let { value2 ->
            callback(value1, value2)
        }
    }
}
