/*
 * Module with the scoped bindings specific to bill management. The Retrofit service and the
 * in-memory submission cache are each created once per BillManagementComponent.
 */
package de.torrotia.commons.billmanagement.common.di

import dagger.Module
import dagger.Provides

import de.torrotia.commons.billmanagement.data.endpoint.BillConsentApiService
import de.torrotia.commons.billmanagement.data.provider.MemoryCacheBillSubmissionProvider
import de.torrotia.foundation.HukFoundation

@Module
class BillManagementModule {

    /**
     * Builds the service from the foundation's shared Retrofit instance, so it uses that
     * instance's base URL and HTTP client.
     */
    @Provides
    @BillManagementScope
    fun provideBillSubmissionApiService(foundation: HukFoundation): BillConsentApiService {
        return foundation.retrofit.create(BillConsentApiService::class.java)
    }

    @Provides
    @BillManagementScope
    fun provideMemoryCacheBillSubmissionProvider(): MemoryCacheBillSubmissionProvider {
        return MemoryCacheBillSubmissionProvider()
    }
}
