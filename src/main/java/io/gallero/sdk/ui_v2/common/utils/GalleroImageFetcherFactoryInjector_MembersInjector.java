/*
 * Dagger member injector that sets the Coil Fetcher.Factory for GalleroImageUri values on a
 * GalleroImageFetcherFactoryInjector. The provider passed to create() is queried once per
 * injectMembers call, and the result goes through the static injectImageFetcherFactory, the same
 * entry point DaggerCroppingBaseComponent calls with a factory it resolves itself.
 */
package io.gallero.sdk.ui_v2.common.utils;

import coil.fetch.Fetcher;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GalleroImageFetcherFactoryInjector_MembersInjector implements MembersInjector<GalleroImageFetcherFactoryInjector>  {
  private final Provider<Fetcher.Factory<GalleroImageUri>> imageFetcherFactoryProvider;

  public GalleroImageFetcherFactoryInjector_MembersInjector(Provider<Fetcher.Factory<GalleroImageUri>> imageFetcherFactoryProvider) {
    this.imageFetcherFactoryProvider = imageFetcherFactoryProvider;
  }

  public static MembersInjector<GalleroImageFetcherFactoryInjector> create(Provider<Fetcher.Factory<GalleroImageUri>> imageFetcherFactoryProvider) {
    return new GalleroImageFetcherFactoryInjector_MembersInjector(imageFetcherFactoryProvider);
  }

  @Override
  public void injectMembers(GalleroImageFetcherFactoryInjector instance) {
    // A fresh get() on each injection means two injected instances share a factory only if the
    // provider itself returns the same object.
    injectImageFetcherFactory(instance, imageFetcherFactoryProvider.get());
  }

    @InjectedFieldSignature("io.gallero.sdk.ui_v2.common.utils.GalleroImageFetcherFactoryInjector.imageFetcherFactory")
    public static void injectImageFetcherFactory(GalleroImageFetcherFactoryInjector instance, Fetcher.Factory<GalleroImageUri> imageFetcherFactory) {
        instance.imageFetcherFactory = imageFetcherFactory;
    }
}
