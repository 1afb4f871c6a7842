/*
 * Defines an abstract suspending operation plus wrappers that run it on a blocking call, capture
 * any failure as a Result, or also report the failure to trackError.
 */
package de.torrotia.myhealth.foundation.presentation.command

import de.torrotia.myhealth.tracking.presentation.trackError

import kotlinx.coroutines.runBlocking

abstract class Command<out T> {

    abstract suspend fun execute(): T

    fun executeBlocking(): T = runBlocking {
        execute()
    }

    suspend fun executeCatching(): Result<T> = runCatching {
        execute()
    }

    fun executeCatchingAndBlocking(): Result<T> = runCatching {
        executeBlocking()
    }

    suspend fun executeCatchingAndTrack(): Result<T> = runCatching {
        execute()
    }.onFailure {
        trackError(it)
    }
}
