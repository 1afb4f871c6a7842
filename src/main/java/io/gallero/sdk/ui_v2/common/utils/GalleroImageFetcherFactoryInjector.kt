/*
 * Exposes an injected Coil fetcher factory for GalleroImageUri values.
 */
package io.gallero.sdk.ui_v2.common.utils

import coil.fetch.Fetcher
import javax.inject.Inject

class GalleroImageFetcherFactoryInjector {

    @Inject
    lateinit var imageFetcherFactory: Fetcher.Factory<GalleroImageUri>

}
