/*
 * Dagger module that supplies the application object and framework services taken from it, each as
 * a singleton within the component. A missing ActivityManager becomes an SdkInjectionException.
 * The SharedPreferences it binds is the same default store that SdkStorageModule checks for a
 * custom files path.
 */
package io.gallero.sdk.di

import android.app.ActivityManager
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import io.gallero.sdk.exceptions.base.SdkInjectionException
import javax.inject.Singleton

@Module
internal class AndroidModule(private val application: android.app.Application) {

    @Provides @Singleton fun getActivityManager(): ActivityManager {
        // The safe cast turns both a null service and a wrong type into null, so the elvis below
        // reports either case as SdkInjectionException.
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return activityManager ?: throw SdkInjectionException("Could not retrieve ActivityManager")
    }

    @Provides @Singleton fun getContext(): Context = application

    @Provides @Singleton fun getPackageManager(): PackageManager = application.packageManager

    @Provides @Singleton fun getResources(): Resources = application.resources

    @Provides @Singleton fun getApplication(): android.app.Application = application

    @Provides @Singleton fun getSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    @Provides @Singleton fun getAssetManager(): AssetManager = application.assets

    /**
     * Unlike getActivityManager, a null or mismatched service fails at this cast rather than with
     * SdkInjectionException.
     */
    @Provides @Singleton fun getDownloadManager(): DownloadManager = application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

}
