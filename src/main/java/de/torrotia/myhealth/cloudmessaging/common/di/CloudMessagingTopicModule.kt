/*
 * Provides the topic bindings: a topic API service generated from the foundation object's
 * Retrofit, plus the topic network data provider and repository interfaces bound to their
 * implementations. Being scoped, each is created once per component, so the repository and the
 * provider beneath it are shared by every command or view model that component injects.
 */
package de.torrotia.myhealth.cloudmessaging.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingTopicApiService
import de.torrotia.myhealth.cloudmessaging.data.provider.TopicNetworkDataProvider
import de.torrotia.myhealth.cloudmessaging.data.provider.TopicNetworkDataProviderImpl
import de.torrotia.myhealth.cloudmessaging.data.repository.CloudMessagingTopicRepositoryImpl
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingTopicRepository

@Module
internal class CloudMessagingTopicModule {

    @Provides
    @CloudMessagingScope
    fun provideCloudMessagingTopicApiService(foundation: HukFoundation): CloudMessagingTopicApiService {
        return foundation.retrofit.create(CloudMessagingTopicApiService::class.java)
    }

    @Provides
    @CloudMessagingScope
    fun provideCloudMessagingTopicNetworkDataProvider(provider: TopicNetworkDataProviderImpl) : TopicNetworkDataProvider {
        return provider
    }

    @Provides
    @CloudMessagingScope
    fun provideCloudMessagingTopicRepository(repository: CloudMessagingTopicRepositoryImpl) : CloudMessagingTopicRepository {
        return repository
    }

}
