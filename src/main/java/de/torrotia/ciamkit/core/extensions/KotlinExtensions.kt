package de.torrotia.ciamkit.core.extensions

/**
 * The block runs only when both values are non-null; otherwise nothing happens and no result is
 * returned.
 */
fun <T1 : Any, T2 : Any> multiLet(p1: T1?, p2: T2?, block: (T1, T2) -> Unit) {
    if (p1 != null && p2 != null) {
        block(p1, p2)
    }
}
