/*
 * Dagger factory that supplies a Coil Fetcher.Factory for GalleroImageUri values by passing the
 * FileIOProcessor to the module's provideImageFetcherFactory. The component builds it through
 * create, and each get() resolves the processor at that moment and goes through the static
 * bindImageFetcherFactory method.
 */
package io.gallero.sdk.ui_v2.di.modules;

import coil.fetch.Fetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.ui_v2.common.utils.GalleroImageUri;

import javax.inject.Provider;

/**
 * Supplies the module's provideImageFetcherFactory result over the shared FileIOProcessor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageFetcherFactoryModule_BindImageFetcherFactoryFactory implements Factory<Fetcher.Factory<GalleroImageUri>> {
  private final ImageFetcherFactoryModule module;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  public ImageFetcherFactoryModule_BindImageFetcherFactoryFactory(ImageFetcherFactoryModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  @Override
  public Fetcher.Factory<GalleroImageUri> get() {
    // No result is stored, so each get() calls the module again with whatever processor the
    // Provider gives at that time.
    return bindImageFetcherFactory(module, fileIOProcessorProvider.get());
  }

  public static ImageFetcherFactoryModule_BindImageFetcherFactoryFactory create(
      ImageFetcherFactoryModule module, Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new ImageFetcherFactoryModule_BindImageFetcherFactoryFactory(module, fileIOProcessorProvider);
  }

  public static Fetcher.Factory<GalleroImageUri> bindImageFetcherFactory(
      ImageFetcherFactoryModule instance, FileIOProcessor fileIOProcessor) {
    // checkNotNullFromProvides makes a null from the module throw here, instead of handing Coil a
    // null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideImageFetcherFactory(fileIOProcessor));
  }
}
