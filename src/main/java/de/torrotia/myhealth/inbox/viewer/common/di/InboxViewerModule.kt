/*
 * Builds the inbox viewer's ApiService from HukFoundation's shared Retrofit instance, so there is
 * one per InboxViewerComponent.
 */
package de.torrotia.myhealth.inbox.viewer.common.di

import dagger.Module
import dagger.Provides

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.inbox.viewer.data.endpoint.ApiService

@Module
class InboxViewerModule {

    @InboxViewerScope
    @Provides
    fun provideApiService(foundation: HukFoundation): ApiService {
        return foundation.retrofit.create(ApiService::class.java)
    }
}
