package io.gallero.sdk

import android.app.Application
import android.preference.PreferenceManager
import io.gallero.sdk.di.SdkStorageModule
import io.gallero.sdk.persistence.FileStorageSettings
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.util.log.LoggerProvider

/**
 * Initialises the SDK once per process: the licence key (handed to the licence check through the
 * default preferences, where SapSingleton reads it), the file storage encryption, the native
 * library and the licence manager with its error handler.
 */
class GalleroSDKInitializer : SdkInitializer() {

    /** Sets the licence key (an empty key leaves the SDK unlicensed). */
    fun license(application: Application, licenseKey: String): GalleroSDKInitializer {
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(LICENSE_KEY_PREFERENCE, licenseKey)
            .apply()
        return this
    }

    /** Stores files through [fileIOProcessor] when [enabled]. */
    fun useFileEncryption(enabled: Boolean, fileIOProcessor: FileIOProcessor? = null): GalleroSDKInitializer {
        val builder = FileStorageSettings.Builder().setEncryptionEnabled(enabled)
        if (fileIOProcessor != null) builder.setCustomFileIOProcessor(fileIOProcessor)
        SdkStorageModule.setFileStorageSettings(builder.build())
        return this
    }

    /** Loads the native library, installs the licence and builds the SDK's component. */
    fun initialize(application: Application): GalleroSDK {
        System.loadLibrary(NATIVE_LIBRARY)
        SapSingleton.initialize(application)
        SapSingleton.getManager().setLicenseErrorHandler(
            SDKLicenseErrorHandlerImpl(null, LoggerProvider.logger)
        )
        val sdk = GalleroSDK(application)
        isInitialized = true
        set(this)
        return sdk
    }

    companion object {
        private const val LICENSE_KEY_PREFERENCE = "GALLERO_SDK_LICENSE_KEY"
        private const val NATIVE_LIBRARY = "gallero-sdk"

        fun isInitialized(): Boolean = get().isInitialized
    }
}
