package de.torrotia.myhealth.submission.gallero.common.di

import android.app.Application
import dagger.Module
import dagger.Provides
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.docprocessing.DocumentApi

@Module
class SubmissionGalleroModule {

    /**
     * Scoped, so each component holds exactly one GalleroSDK, built from the application context.
     */
    @Provides
    @SubmissionGalleroScope
    fun provideGalleroSDK(application: Application): GalleroSDK {
        return GalleroSDK(application.applicationContext)
    }

    /**
     * Unscoped: barcodeDetector is read again for every injection.
     */
    @Provides
    fun provideGalleroBarcodeDetector(galleroSDK: GalleroSDK): GalleroBarcodeDetector {
        return galleroSDK.barcodeDetector
    }

    @Provides
    @SubmissionGalleroScope
    fun provideGalleroDocumentStorage(galleroSDK: GalleroSDK): DocumentApi {
        return galleroSDK.documentApi
    }
}
