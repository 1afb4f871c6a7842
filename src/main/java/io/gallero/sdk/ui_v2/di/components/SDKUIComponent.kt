/*
 * SdkComponent is a component dependency, so it must be passed in when this component is built.
 * The per-composable components depend on this one and can see only the types exposed by these
 * eight provision methods. A new SDK type that a screen needs must therefore be added here before
 * their modules can use it.
 */
package io.gallero.sdk.ui_v2.di.components

import android.content.Context
import dagger.Component
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.di.SdkComponent
import io.gallero.sdk.docprocessing.DocumentApi
import io.gallero.sdk.persistence.document.DocumentStorage
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.PageFileStorage
import io.gallero.sdk.process.DocumentQualityAnalyzer
import io.gallero.sdk.ui_v2.common.di.SDKUISingleton

/**
 * This is the DI entry Component that exposes the SDK dependencies
 * used by the UI.
 */
@SDKUISingleton
@Component(dependencies = [SdkComponent::class])
interface SDKUIComponent {
    fun getContext(): Context
    fun getDocumentQualityAnalyzer(): DocumentQualityAnalyzer
    fun getContourDetector(): ContourDetector
    fun getBarcodeDetector(): GalleroBarcodeDetector
    fun getDocumentApi(): DocumentApi
    fun getDocumentStorage(): DocumentStorage
    fun getFileIOProcessor(): FileIOProcessor
    fun getPageFileStorage(): PageFileStorage
}
