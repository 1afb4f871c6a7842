/*
 * Creates the inbox ApiService from the foundation's Retrofit instance, once per component through
 * its scope.
 */
package de.torrotia.myhealth.inbox.list.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.inbox.list.data.endpoint.ApiService

@Module
class InboxListModule {
    @InboxListScope
    @Provides
    fun provideApiService(foundation: HukFoundation): ApiService {
        return foundation.retrofit.create(ApiService::class.java)
    }
}
