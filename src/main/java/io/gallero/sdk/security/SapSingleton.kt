/*
 * Keeps one process-wide SapManager together with the application context. initialize must be
 * called before getManager, which otherwise throws IllegalStateException. Both methods are
 * synchronized on the object, so a getManager call never runs at the same time as an assignment.
 * Each initialize call builds a fresh manager and replaces the previous one. The license key comes
 * from default shared preferences and, when that entry is absent, from the application's manifest
 * meta-data.
 */
package io.gallero.sdk.security

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import io.gallero.sap.SapManager
import io.gallero.sdk.util.log.LoggerProvider
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
object SapSingleton {

    private lateinit var manager: SapManager
    private lateinit var appContext: Context

    @JvmStatic
    @Synchronized
    @Throws(IllegalStateException::class)
    fun getManager(): SapManager {
        if (!this::manager.isInitialized) {
            throw IllegalStateException(
                """Gallero SDK is not initialized. Please use GalleroSDKInitializer or BarcodeGalleroSDKInitializer for the first SDK initialization."""
            )
        }
        return manager
    }

    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        // The application context is taken, so the static fields do not hold on to an Activity or
        // another short-lived context.
        this.manager = createManager(context.applicationContext)
        this.appContext = context.applicationContext
    }

    internal fun createManager(context: Context): SapManager {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val sapManager = SapManager()
        // A stored preference wins over manifest meta-data whenever the key exists, even if its
        // value is empty, and that empty value is passed on as it is.
        val licenseKey = if (preferences.contains("GALLERO_SDK_LICENSE_KEY"))
            preferences.getString("GALLERO_SDK_LICENSE_KEY", "") else {
            val applicationInfo = try {
                context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            } catch (ignored: PackageManager.NameNotFoundException) {
                // Without package info there is no meta-data, so the key falls through to null.
                null
            }
            val metaData = applicationInfo?.metaData
            if (metaData?.containsKey("GALLERO_SDK_LICENSE_KEY") == true)
                metaData.getString("GALLERO_SDK_LICENSE_KEY") else null
        }

        val logger = LoggerProvider.logger
        logger.d("Gallero licensing", "Application ID: ${context.packageName}")
        // The license key itself is kept out of the log
        logger.d("Gallero licensing", "License: ${if (licenseKey.isNullOrEmpty()) "not set" else "<hidden>"}")

        // licenseKey may be null or empty at this point; both cases go to SapManager.initialize
        // unchanged.
        sapManager.initialize(context, licenseKey)

        return sapManager
    }
}
