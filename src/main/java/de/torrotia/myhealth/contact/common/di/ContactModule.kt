package de.torrotia.myhealth.contact.common.di

import dagger.Module
import dagger.Provides

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.contact.data.endpoint.ContactApiService

/**
 * Dagger module providing the dependencies of the Contact Module.
 */
@Module
class ContactModule {

    /**
     * Provides the Retrofit service for the contact endpoints
     */
    @Provides
    @ContactScope
    fun provideApiService(foundation: HukFoundation): ContactApiService {
        // Reuses the foundation's Retrofit instance and its configuration. ContactScope keeps one
        // service per component instance.
        return foundation.retrofit.create(ContactApiService::class.java)
    }
}
