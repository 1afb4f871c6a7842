/*
 * Supplies the consent Retrofit API service and binds the remote data provider and repository
 * interfaces to their implementations, each kept once per ConsentScope component.
 */
package de.torrotia.myhealth.consent.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.consent.data.endpoint.ConsentApiService
import de.torrotia.myhealth.consent.data.provider.AwsRemoteDataProvider
import de.torrotia.myhealth.consent.data.provider.RemoteDataProvider
import de.torrotia.myhealth.consent.data.repository.ConsentRepositoryImpl
import de.torrotia.myhealth.consent.domain.repository.ConsentRepository

@Module
internal class ConsentModule {
    /**
     * Built from the foundation's shared Retrofit instance, so the service uses that instance's
     * base URL, converters and HTTP client.
     */
    @Provides
    @ConsentScope
    fun provideConsentApiService(foundation: HukFoundation): ConsentApiService =
        foundation.retrofit.create(ConsentApiService::class.java)

    @Provides
    @ConsentScope
    fun provideConsentRemoteDataProvider(dataProvider: AwsRemoteDataProvider): RemoteDataProvider =
        dataProvider

    @Provides
    @ConsentScope
    fun provideConsentRepository(repository: ConsentRepositoryImpl): ConsentRepository = repository
}
