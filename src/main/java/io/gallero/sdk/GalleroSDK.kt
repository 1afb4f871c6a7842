package io.gallero.sdk

import android.app.Application
import android.content.Context
import io.gallero.sdk.barcode.BarcodeScanningSdk
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.blob.BlobFactory
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.di.AndroidModule
import io.gallero.sdk.di.DaggerSdkComponent
import io.gallero.sdk.di.GalleroSdkModule
import io.gallero.sdk.di.SdkComponent
import io.gallero.sdk.di.SdkStorageModule
import io.gallero.sdk.docprocessing.DocumentApi
import io.gallero.sdk.persistence.StorageSpaceAware
import io.gallero.sdk.persistence.StorageSpaceAwareImpl
import io.gallero.sdk.persistence.page.legacy.PageFileStorage

/**
 * Main class for Gallero SDK. You can use the GalleroSDK class to get access to the general features of the SDK and to get an overview of the storage capabilities of the device.
 *
 * @param context Context whose application context is used to set up the SDK.
 */
class GalleroSDK(context: Context) : StorageSpaceAware by StorageSpaceAwareImpl(context), LicensableSdk, BarcodeScanningSdk {

    constructor(application: Application) : this(application as Context)

    init {
        // Only the first instance builds the component. Later instances reuse it and ignore their
        // own context.
        if (Companion.sdkComponent == null) {
            // Dagger modules get the application context, so no Activity is held for the whole app
            // lifetime.
            val applicationContext = context.applicationContext as Application
            Companion.sdkComponent = DaggerSdkComponent.builder()
                .androidModule(AndroidModule(applicationContext))
                .sdkStorageModule(SdkStorageModule(applicationContext))
                .galleroSdkModule(GalleroSdkModule())
                .build()
        }
        // Create SDK dependency chain on startup
        Companion.sdkComponent!!.getSapManager()
    }

    /**
     * Non-null after init, so the !! calls here and below cannot fail once an instance exists.
     */
    override val barcodeDetector: GalleroBarcodeDetector
        get() = Companion.sdkComponent!!.getBarcodeDetector()

    /**
     * Returns an instance of [BlobFactory]
     */
    val blobFactory: BlobFactory
        get() = Companion.sdkComponent!!.getBlobFactory()

    /**
     * Returns an instance of [BlobManager]
     */
    val blobManager: BlobManager
        get() = Companion.sdkComponent!!.getBlobManager()

    /**
     * Returns the shared component, the same for every GalleroSDK instance.
     */
    val sdkComponent: SdkComponent?
        get() = Companion.sdkComponent

    /**
     * Returns an instance of [PageFileStorage]
     */
    @Deprecated("Use new DOcument API instead.")
    val pageFileStorage
        get() = Companion.sdkComponent!!.getLegacyPageFileStorage()

    /**
     * Returns an instance of [DocumentApi]
     */
    val documentApi
        get() = Companion.sdkComponent!!.getDocumentApi()

    companion object {
        // Shared by all GalleroSDK instances for the whole app lifetime.
        private var sdkComponent: SdkComponent? = null
    }
}
