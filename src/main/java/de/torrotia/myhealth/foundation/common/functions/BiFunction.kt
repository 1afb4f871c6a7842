/*
 * Two-argument function type; @Throws lets Java callers catch any Throwable from apply.
 */
package de.torrotia.myhealth.foundation.common.functions

interface BiFunction<T1, T2, R> {
    @Throws(Throwable::class)
    fun apply(t1: T1, t2: T2): R
}
