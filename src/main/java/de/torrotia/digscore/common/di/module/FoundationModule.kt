/*
 * Re-exports the networking, storage, profiling, JSON and Retrofit objects already held by the
 * given HukFoundation, so other bindings can request them by type.
 */
package de.torrotia.digscore.common.di.module

import com.fasterxml.jackson.databind.ObjectMapper

import dagger.Module
import dagger.Provides

import de.torrotia.digscore.common.di.scope.DigsCoreScope
import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler
import de.torrotia.foundation.modules.persistence.InternalStorageManager

import retrofit2.Retrofit

@Module
class FoundationModule(
    private val foundation: HukFoundation
) {

    /**
     * Each provider reads its foundation property on first request; the scope then caches that
     * result for the component's lifetime, so later changes to that property are not seen.
     */
    @Provides
    @DigsCoreScope
    fun provideApiRequestManager(): ApiRequestManager = foundation.apiRequestManager

    @Provides
    @DigsCoreScope
    fun provideInternalStorageManager(): InternalStorageManager = foundation.internalStorageManager

    @Provides
    @DigsCoreScope
    fun provideNetworkProfiler(): NetworkProfiler = foundation.networkProfiler

    @Provides
    @DigsCoreScope
    fun provideObjectMapper(): ObjectMapper = foundation.objectMapper

    @Provides
    @DigsCoreScope
    fun provideRetrofit(): Retrofit = foundation.retrofit

}
