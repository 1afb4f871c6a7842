/*
 * Exposes the Coil fetcher factory for GalleroImageUri data as a composition local, which an
 * ancestor must provide before galleroImageFetcherFactory reads it.
 */
@file:JvmName("GalleroImageFetcherFactoryInjectorKt")

package io.gallero.sdk.ui_v2.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import coil.fetch.Fetcher

/**
 * Here we provide our custom [GalleroImageUri] image-fetcher factory
 * for Coil.
 */
val LocalImageFetcherFactory: ProvidableCompositionLocal<Fetcher.Factory<GalleroImageUri>> = compositionLocalOf {
    // With no provider above, reading fails fast with IllegalStateException.
    error("No Fetcher.Factory<GalleroImageUri> provided")
}

@Composable
@ReadOnlyComposable
fun galleroImageFetcherFactory(): Fetcher.Factory<GalleroImageUri> {
    return LocalImageFetcherFactory.current
}
