/*
 * Supplies the contract API client, created from the foundation's Retrofit instance, and an
 * in-memory list cache of contracts.
 */
package de.torrotia.myhealth.contract.common.di

import dagger.Module
import dagger.Provides

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.contract.data.endpoint.ApiService
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider

@Module
class ContractModule {
    /**
     * Both providers are scoped, so each component makes one instance and reuses it for every
     * injection.
     */
    @ContractScope
    @Provides
    fun provideApiService(foundation: HukFoundation): ApiService =
        foundation.retrofit.create(ApiService::class.java)

    @ContractScope
    @Provides
    fun provideCacheDataProvider() = ListCacheDataProvider<Contract>()
}
