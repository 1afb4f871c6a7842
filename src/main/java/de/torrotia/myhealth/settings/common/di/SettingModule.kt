/*
 * Supplies settings-scoped bindings: a String item cache and a Retrofit-created SettingApiService,
 * each created once per component instance.
 */
package de.torrotia.myhealth.settings.common.di

import dagger.Module
import dagger.Provides

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider
import de.torrotia.myhealth.settings.data.endpoint.SettingApiService

@Module
class SettingModule {

    @Provides
    @SettingScope
    fun provideCacheProvider() = ItemCacheDataProvider<String>()

    @Provides
    @SettingScope
    fun provideSettingApiService(foundation: HukFoundation): SettingApiService = foundation.retrofit.create(SettingApiService::class.java)

}
