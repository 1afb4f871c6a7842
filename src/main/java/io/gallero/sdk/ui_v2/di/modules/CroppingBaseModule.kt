/*
 * Dagger module that provides the cropping configuration and document native configuration in the
 * PerComposable scope. It also contributes a CroppingHostViewModel to the ViewModel map. The host
 * ViewModel gets document and page storage, file I/O, the document API and three coroutine
 * contexts.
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
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentNativeConfiguration
import io.gallero.sdk.ui_v2.document.screen.CroppingHostViewModel

/**
 * Holds the configurations passed in when the cropping component is built.
 */
@Module
class CroppingBaseModule(
    private val configuration: CroppingConfiguration,
    private val nativeConfiguration: DocumentNativeConfiguration
) {

    @Provides
    @PerComposable
    fun getCroppingConfiguration(): CroppingConfiguration = configuration

    @Provides
    @PerComposable
    fun getDocumentNativeConfiguration(): DocumentNativeConfiguration =
        nativeConfiguration

    /**
     * Unscoped map entry, so each request through the entry's provider creates a new host
     * ViewModel.
     */
    @Provides
    @IntoMap
    @ViewModelKey(CroppingHostViewModel::class)
    fun provideCroppingHostViewModel(
        configuration: CroppingConfiguration,
        dispatchersProvider: IDispatchersProvider,
        documentStorage: DocumentStorage,
        documentApi: DocumentApi,
        pageFileStorage: PageFileStorage,
        fileIOProcessor: FileIOProcessor
    ): ViewModel {
        // Argument order differs from the parameter list; the dispatchers go in as default, then
        // background, then main.
        return CroppingHostViewModel(
            configuration,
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
