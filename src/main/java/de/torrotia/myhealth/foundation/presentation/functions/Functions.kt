/*
 * Builds a log tag from one frame of the current thread's stack, and runs suspend code while
 * blocking the caller, returning its outcome as a Result.
 */
package de.torrotia.myhealth.foundation.presentation.functions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

val tag: String
    get() = with(Thread.currentThread().stackTrace) {
        "(${get(4).fileName}:${get(4).lineNumber}) ${get(4).methodName}()"
    }

fun <T> runCatchingAndBlocking(block: suspend CoroutineScope.() -> T): Result<T> {
    return try {
        Result.success(runBlocking(block = block))
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
