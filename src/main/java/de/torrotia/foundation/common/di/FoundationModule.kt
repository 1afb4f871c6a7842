/*
 * Dagger module that derives Android-level dependencies from the bound Application and maps domain
 * interfaces to their implementations. Because every provider is FoundationScope, each component
 * hands out one shared instance per type. LocationRepositoryImpl and InternalStorageManagerImpl
 * are themselves built by Dagger from their injectable constructors, and then returned unchanged
 * under their interface types.
 */
package de.torrotia.foundation.common.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import dagger.Module
import dagger.Provides

import de.torrotia.foundation.data.repository.LocationRepositoryImpl
import de.torrotia.foundation.domain.repository.LocationRepository
import de.torrotia.foundation.modules.persistence.InternalStorageManager
import de.torrotia.foundation.modules.persistence.InternalStorageManagerImpl

@Module
class FoundationModule {

    /**
     * Returns the application context rather than any Activity, so a component-lifetime singleton
     * can hold it without tying it to a screen.
     */
    @Provides
    @FoundationScope
    fun provideContext(application: Application): Context {
        return application.applicationContext
    }

    @Provides
    @FoundationScope
    fun provideLocationService(application: Application): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(application.applicationContext)
    }

    @Provides
    @FoundationScope
    fun provideSharedPreferences(application: Application): SharedPreferences {
        // A private preferences file named by PREFS_NAME, visible only to this app's uid.
        return application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Interface binding: whoever asks for LocationRepository gets the scoped
     * LocationRepositoryImpl instance.
     */
    @Provides
    @FoundationScope
    fun provideLocationRepository(
        repository: LocationRepositoryImpl
    ): LocationRepository {
        return repository
    }

    @Provides
    @FoundationScope
    fun provideInternalStorageManager(manager: InternalStorageManagerImpl): InternalStorageManager {
        return manager
    }
}

const val PREFS_NAME = "020c1684-9419"
