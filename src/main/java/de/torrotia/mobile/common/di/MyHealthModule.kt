/*
 * Supplies application-wide Dagger bindings: the application and its context, the sensor and
 * shared preference services, the foundation and DigsCore objects, repository interfaces mapped to
 * their implementations, and the activity lifecycle callbacks. Every provider is MyHealthScope, so
 * each object is created once per component and then shared. DigsCore needs HukFoundation, which
 * in turn needs MyHealthConfiguration and SharedPreferencesProvider, so Dagger resolves that chain
 * the first time DigsCore is requested.
 */
package de.torrotia.mobile.common.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.hardware.SensorManager

import dagger.Module
import dagger.Provides

import de.torrotia.digscore.DigsCore
import de.torrotia.digscore.DigsCoreBuilder
import de.torrotia.digscore.common.config.DigsCoreConfiguration
import de.torrotia.foundation.HukFoundation
import de.torrotia.mobile.R
import de.torrotia.mobile.common.di.qualifier.ApplicationContext
import de.torrotia.mobile.data.provider.SharedPreferencesProvider
import de.torrotia.mobile.data.repository.ApplicationInformationRepositoryImpl
import de.torrotia.mobile.data.repository.ApplicationSettingRepositoryImpl
import de.torrotia.mobile.domain.configuration.MyHealthConfiguration
import de.torrotia.mobile.domain.provider.HukFoundationProvider
import de.torrotia.mobile.domain.repository.ApplicationInformationRepository
import de.torrotia.mobile.domain.repository.ApplicationSettingRepository
import de.torrotia.mobile.modules.authentication.model.AuthorizationPreprocessor
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.application.support.MyHealthLifecycleCallbacks

@Module
class MyHealthModule(private val application: MyHealthApplication) {

    @Provides
    @MyHealthScope
    fun provideApplication(): Application {
        return application
    }

    @Provides
    @ApplicationContext
    @MyHealthScope
    fun provideApplicationContext(): Context {
        // The ApplicationContext qualifier keeps this Context apart from other Context bindings;
        // consumers must use the same qualifier to receive it.
        return application.applicationContext
    }

    @MyHealthScope
    @Provides
    fun provideSensorManager(application: Application): SensorManager =
        application.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @MyHealthScope
    @Provides
    fun provideSharedPreferences(application: Application): SharedPreferences {
        // MODE_PRIVATE restricts the preference file to this app's user ID.
        return application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    @MyHealthScope
    @Provides
    fun provideDigsCore(
        foundation: HukFoundation
    ): DigsCore {
        // The static flag is assigned before the builder runs, so it already holds the resource
        // value when DigsCore is built.
        DigsCoreConfiguration.isDevelop = application.resources.getBoolean(R.bool.isDevelop)

        return DigsCoreBuilder()
            .application(application)
            .hukFoundation(foundation)
            .build()
    }

    @MyHealthScope
    @Provides
    fun provideHukFoundation(
        configuration: MyHealthConfiguration,
        sharedPreferencesProvider: SharedPreferencesProvider
    ): HukFoundation {

        // Configuration is applied before build, so the foundation object is created with it
        // already in place.
        return HukFoundationProvider(configuration, sharedPreferencesProvider)
            .applyConfiguration()
            .build(application)
    }

    @Provides
    @MyHealthScope
    fun provideApplicationInformationRepository(repository: ApplicationInformationRepositoryImpl): ApplicationInformationRepository {
        // Binds the implementation to its interface, so consumers depend only on
        // ApplicationInformationRepository.
        return repository
    }

    @Provides
    @MyHealthScope
    fun provideApplicationSettingRepository(repository: ApplicationSettingRepositoryImpl): ApplicationSettingRepository {
        return repository
    }

    @Provides
    @MyHealthScope
    fun provideActivityLifecycleCallbacks(
        @ApplicationContext context: Context,
        authorizationPreprocessor: AuthorizationPreprocessor
    ): MyHealthLifecycleCallbacks {
        // The callbacks receive the application context rather than an activity context, so
        // holding it does not keep an activity alive.
        return MyHealthLifecycleCallbacks(context, authorizationPreprocessor)
    }

}
