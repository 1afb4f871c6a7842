package io.gallero.sdk.ui_v2.common.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Background work (files, images) goes to the IO pool.
 */
class DispatchersProvider : IDispatchersProvider {
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val default: CoroutineDispatcher get() = Dispatchers.Default
    override val background: CoroutineDispatcher get() = Dispatchers.IO
}
