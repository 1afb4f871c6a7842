/*
 * Calls the block with both values only when neither is null.
 */
package de.torrotia.ciamkit.core.extensions

fun <T1 : Any, T2 : Any> multiLet(first: T1?, second: T2?, block: (T1, T2) -> Unit) {
    if (first != null && second != null) {
        block(first, second)
    }
}
