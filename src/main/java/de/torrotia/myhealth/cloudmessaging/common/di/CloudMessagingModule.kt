/*
 * Provides the registration-side bindings: a Retrofit API service made from the foundation
 * object's Retrofit instance, the network data provider and repository interfaces mapped to their
 * implementations, a private SharedPreferences file, the build type, and an API configuration
 * picked by build type. Every binding carries the cloud messaging scope, so one component hands
 * the same instance to all of its injection targets.
 */
package de.torrotia.myhealth.cloudmessaging.common.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingApiService
import de.torrotia.myhealth.cloudmessaging.data.provider.NetworkDataProvider
import de.torrotia.myhealth.cloudmessaging.data.provider.NetworkDataProviderImpl
import de.torrotia.myhealth.cloudmessaging.data.repository.CloudMessagingRepositoryImpl
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingApiConfiguration
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity.BuildType

@Module
internal class CloudMessagingModule {

    @Provides
    @CloudMessagingScope
    fun provideCloudMessagingApiService(foundation: HukFoundation): CloudMessagingApiService {
        // Retrofit generates the implementation from the interface's annotations, so converters
        // and call adapters come from however the foundation's Retrofit was configured.
        return foundation.retrofit.create(CloudMessagingApiService::class.java)
    }

    @Provides
    @CloudMessagingScope
    fun provideCloudMessagingNetworkDataProvider(provider: NetworkDataProviderImpl) : NetworkDataProvider {
        return provider
    }


    @Provides
    @CloudMessagingScope
    fun provideCloudMessagingRepository(repository: CloudMessagingRepositoryImpl) : CloudMessagingRepository {
        return repository
    }

    @Provides
    @CloudMessagingScope
    fun provideSharedPreferences(application: Application) : SharedPreferences {
        // MODE_PRIVATE limits the file to this app; any code reading these preferences directly
        // must use this exact name.
        return application.getSharedPreferences("Q0xPVURfTUVTU0FHSU5HX1NIQVJFRF9QUkVGRVJFTkNFUw==", Context.MODE_PRIVATE)
    }

    @Provides
    @CloudMessagingScope
    fun provideBuildType(applicationInformation: ApplicationInformationEntity) : BuildType {
        return applicationInformation.buildType
    }

    @Provides
    @CloudMessagingScope
    fun provideCloudMessagingConfiguration(applicationInformation: ApplicationInformationEntity) : CloudMessagingApiConfiguration {
        // The key follows the build type, e.g. STAGE yields the stage key; every build type other
        // than PRODUCTION or STAGE falls to the else branch and gets the development key.
        return CloudMessagingApiConfiguration(
            when(applicationInformation.buildType) {
                BuildType.PRODUCTION -> "YOUR_PRODUCTION_API_KEY"
                BuildType.STAGE -> "YOUR_STAGE_API_KEY"
                else -> "YOUR_DEVELOPMENT_API_KEY"
            }
        )
    }
}
