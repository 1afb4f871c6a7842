/*
 * Three coroutine dispatchers callers take instead of naming Dispatchers directly.
 */
package io.gallero.sdk.ui_v2.common.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface IDispatchersProvider {
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
    val background: CoroutineDispatcher
}
