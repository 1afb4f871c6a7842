/*
 * Dagger module that binds IDispatchersProvider to a DispatchersProvider.
 */
package io.gallero.sdk.ui_v2.di.modules

import dagger.Module
import dagger.Provides

import io.gallero.sdk.ui_v2.common.coroutines.DispatchersProvider
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider

@Module
class DispatchersModule {

    /**
     * Unscoped, so each injection gets a new DispatchersProvider.
     */
    @Provides
    fun provideDispatchersProvider(): IDispatchersProvider = DispatchersProvider()
}
