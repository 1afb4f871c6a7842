/*
 * Gives Coil a fetcher factory for GalleroImageUri data, so those image requests are served by
 * GalleroImageFetcher instances built with the injected FileIOProcessor and each request's
 * options.
 */
package io.gallero.sdk.ui_v2.di.modules

import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options

import dagger.Module
import dagger.Provides

import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.ui_v2.common.utils.GalleroImageFetcher
import io.gallero.sdk.ui_v2.common.utils.GalleroImageUri

@Module
class ImageFetcherFactoryModule {

    private fun createImageFetcher(
        fileIOProcessor: FileIOProcessor,
        uri: GalleroImageUri,
        options: Options,
        imageLoader: ImageLoader,
    ): Fetcher = GalleroImageFetcher(uri, fileIOProcessor, options)

    /**
     * The FileIOProcessor is resolved when this provider runs and captured by the lambda, so every
     * fetcher made by the returned factory shares that instance.
     */
    @Provides
    fun provideImageFetcherFactory(fileIOProcessor: FileIOProcessor): Fetcher.Factory<GalleroImageUri> {
        // Coil calls this for every GalleroImageUri request, so each request gets its own fetcher.
        return Fetcher.Factory { uri, options, loader ->
            createImageFetcher(fileIOProcessor, uri, options, loader)
        }
    }
}
