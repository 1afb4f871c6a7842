/*
 * Dagger module for the document scanning flow that takes the flow configuration and native
 * configuration at construction and provides them in the PerComposable scope. It contributes a
 * DocumentScannerHostViewModel to the ViewModel map. That ViewModel is built from both
 * configurations, the storage and file I/O components, the document API and the default,
 * background and main dispatchers.
 */
package io.gallero.sdk.ui_v2.di.modules

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.gallero.sdk.docprocessing.DocumentApi
import io.gallero.sdk.persistence.document.DocumentStorage
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.PageFileStorage
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider
import io.gallero.sdk.ui_v2.common.di.PerComposable
import io.gallero.sdk.ui_v2.common.di.ViewModelKey
import io.gallero.sdk.ui_v2.document.configuration.DocumentNativeConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow
import io.gallero.sdk.ui_v2.document.screen.DocumentScannerHostViewModel

/**
 * Both configurations are fixed per module instance and shared by every injection in the
 * component.
 */
@Module
class DocumentBaseModule(
    private val configuration: DocumentScanningFlow,
    private val nativeConfiguration: DocumentNativeConfiguration
) {

    @Provides
    @PerComposable
    fun getScanningFlow(): DocumentScanningFlow = configuration

    @Provides
    @PerComposable
    fun getDocumentNativeConfiguration(): DocumentNativeConfiguration =
        nativeConfiguration

    /**
     * Unscoped map entry, so every lookup through its provider constructs a new host ViewModel.
     */
    @IntoMap
    @ViewModelKey(DocumentScannerHostViewModel::class)
    @Provides
    fun provideDocumentScannerHostViewModel(
        configuration: DocumentScanningFlow,
        nativeConfiguration: DocumentNativeConfiguration,
        dispatchersProvider: IDispatchersProvider,
        documentStorage: DocumentStorage,
        pageFileStorage: PageFileStorage,
        fileIOProcessor: FileIOProcessor,
        documentApi: DocumentApi
    ): ViewModel {
        // Storage, page file storage, file I/O and document API follow the configurations, and the
        // dispatchers come last in default, background, main order.
        return DocumentScannerHostViewModel(
            configuration,
            nativeConfiguration,
            documentStorage,
            pageFileStorage,
            fileIOProcessor,
            documentApi,
            dispatchersProvider.default,
            dispatchersProvider.background,
            dispatchersProvider.main,
        )
    }
}
