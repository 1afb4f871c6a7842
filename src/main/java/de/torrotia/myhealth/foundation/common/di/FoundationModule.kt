/*
 * Supplies the foundation-scope bindings. Most providers hand out an object the foundation
 * instance already holds, while the Application yields shared preferences, its application context
 * and itself cast to ApplicationDelegate. Every provider is @FoundationScope, so within one
 * component each binding is created once and then reused.
 */
package de.torrotia.myhealth.foundation.common.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.fasterxml.jackson.databind.ObjectMapper

import dagger.Module
import dagger.Provides

import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler
import de.torrotia.foundation.modules.persistence.InternalStorageManager
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.extension.defaultSharedPreferences

@Module
class FoundationModule {

    @FoundationScope
    @Provides
    fun provideObjectMapper(foundation: HukFoundation): ObjectMapper {
        return foundation.objectMapper
    }

    @FoundationScope
    @Provides
    fun provideApiRequestManager(foundation: HukFoundation): ApiRequestManager {
        return foundation.apiRequestManager
    }

    @FoundationScope
    @Provides
    fun provideAppConfiguration(foundation: HukFoundation): AppConfiguration {
        return foundation.appConfiguration
    }

    @FoundationScope
    @Provides
    fun provideInternalStorageManager(foundation: HukFoundation): InternalStorageManager {
        return foundation.internalStorageManager
    }

    @FoundationScope
    @Provides
    fun provideNetworkProfiler(foundation: HukFoundation): NetworkProfiler {
        return foundation.networkProfiler
    }


    /**
     * The qualifier keeps this binding apart from any unqualified SharedPreferences, and the
     * defaultSharedPreferences() extension picks the store that is opened.
     */
    @MyHealthSharedPreferences
    @FoundationScope
    @Provides
    fun provideSharedPreferences(application: Application): SharedPreferences =
        application.defaultSharedPreferences()

    @FoundationScope
    @Provides
    fun provideApplicationContext(application: Application): Context {
        return application.applicationContext
    }

    @FoundationScope
    @Provides
    fun provideApplicationDelegate(application: Application): ApplicationDelegate {
        // The Application given to the builder must implement ApplicationDelegate, or a
        // ClassCastException is thrown when this binding is first requested.
        return application as ApplicationDelegate
    }
}
