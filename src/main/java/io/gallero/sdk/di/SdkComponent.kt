/*
 * Dagger component built from AndroidModule, GalleroSdkModule and SdkStorageModule. It exposes the
 * SDK's main services to callers through provision methods. Because the component is
 * Singleton-scoped, repeated calls on one instance return the same object for each scoped binding.
 */
package io.gallero.sdk.di

import android.content.Context
import dagger.Component
import io.gallero.sap.SapManager
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.blob.BlobFactory
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.docprocessing.DocumentApi
import io.gallero.sdk.persistence.document.DocumentStorage
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.legacy.PageFileStorage
import io.gallero.sdk.process.DocumentQualityAnalyzer
import javax.inject.Singleton

@Singleton
@Component(modules = [(AndroidModule::class), (GalleroSdkModule::class), (SdkStorageModule::class)])
interface SdkComponent {
    fun getContext(): Context
    fun getDocumentQualityAnalyzer(): DocumentQualityAnalyzer
    fun getContourDetector(): ContourDetector
    fun getBarcodeDetector(): GalleroBarcodeDetector
    fun getSapManager(): SapManager
    fun getBlobManager(): BlobManager
    /**
     * Whether this is plain, encrypted or custom is fixed by SdkStorageModule's file storage
     * settings when it is first resolved.
     */
    fun getFileIOProcessor(): FileIOProcessor
    /**
     * Custom or internal storage, chosen by whether the default preferences contain
     * CUSTOM_SDK_FILES_PATH.
     */
    fun getDocumentStorage(): DocumentStorage
    fun getDocumentApi(): DocumentApi
    fun getLegacyPageFileStorage(): PageFileStorage
    /**
     * This is the new-API PageFileStorage. The fully qualified name separates it from the legacy
     * type returned by getLegacyPageFileStorage.
     */
    fun getPageFileStorage(): io.gallero.sdk.persistence.page.PageFileStorage
    /**
     * Each provision method resolves through the module bindings, so a getter shares instances
     * with the others that depend on the same singleton.
     */
    fun getBlobFactory(): BlobFactory
}
