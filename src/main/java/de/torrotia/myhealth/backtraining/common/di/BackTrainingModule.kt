/*
 * Provides the back-training API client, a cache for application-information DTOs and a joined
 * user-identifier string, each held once per component.
 */
package de.torrotia.myhealth.backtraining.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.backtraining.data.endpoint.BackTrainingApiService
import de.torrotia.myhealth.backtraining.data.model.ApplicationInformationDto
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import javax.inject.Named

@Module
class BackTrainingModule {

    @Provides
    @BackTrainingScope
    fun provideBackTrainingApiService(foundation: HukFoundation): BackTrainingApiService {
        // Builds the Retrofit interface from the foundation's shared Retrofit instance, so it uses
        // that instance's base URL and converters.
        return foundation.retrofit.create(BackTrainingApiService::class.java)
    }

    @Provides
    @BackTrainingScope
    fun provideCacheDataProvider(): ItemCacheDataProvider<ApplicationInformationDto> {
        // A single cache instance is shared by every consumer within one component.
        return ItemCacheDataProvider()
    }

    /**
     * Derived from the bound ApplicationInformationEntity, so changing that binding changes the
     * identifier.
     */
    @Provides
    @BackTrainingScope
    @Named
    fun provideServiceLogUserIdentifier(applicationInformationEntity: ApplicationInformationEntity): String {
        // Joins the four fields with underscores, in order: name "App", version "2.1", OS
        // "Android" and OS version "14" give "App_2.1_Android_14".
        return arrayOf(
            applicationInformationEntity.applicationName,
            applicationInformationEntity.applicationVersion,
            applicationInformationEntity.deviceInformation.operatingSystem,
            applicationInformationEntity.deviceInformation.operatingSystemVersion
        ).joinToString("_")
    }

}
