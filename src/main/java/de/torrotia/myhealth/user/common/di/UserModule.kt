/*
 * Supplies UserScope bindings: a UserApiService created from the Retrofit instance of the
 * HukFoundation, and an ItemCacheDataProvider for User. Because of the scope, everything one
 * UserComponent injects shares the same cache.
 */
package de.torrotia.myhealth.user.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider
import de.torrotia.myhealth.user.data.endpoint.UserApiService
import de.torrotia.myhealth.user.data.model.User

@Module
class UserModule {
    @Provides
    @UserScope
    fun provideApiService(foundation: HukFoundation): UserApiService =
        foundation.retrofit.create(UserApiService::class.java)

    @Provides
    @UserScope
    fun provideCacheDataProvider(): ItemCacheDataProvider<User> {
        return ItemCacheDataProvider()
    }
}
