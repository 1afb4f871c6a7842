/*
 * Supplies FaqRepository objects by combining a NetworkDataProvider with a list cache of FaqGroup
 * entries, and pulls both from providers on every get(). create() packages the two providers, and
 * newInstance() calls the constructor directly with ready values. The factory keeps no instance of
 * its own, so scoping is left to the component that wraps it.
 */
package de.torrotia.myhealth.submission.faq.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider;
import de.torrotia.myhealth.submission.faq.data.model.FaqGroup;
import de.torrotia.myhealth.submission.faq.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FaqRepository_Factory implements Factory<FaqRepository> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  // Typed to FaqGroup, so the component must supply a cache bound for exactly that element type.
  private final Provider<ListCacheDataProvider<FaqGroup>> cacheDataProvider;

  public FaqRepository_Factory(Provider<NetworkDataProvider> networkDataProvider,
      Provider<ListCacheDataProvider<FaqGroup>> cacheDataProvider) {
    this.networkDataProvider = networkDataProvider;
    this.cacheDataProvider = cacheDataProvider;
  }

  @Override
  public FaqRepository get() {
    // Each call asks both providers again, so if either one is unscoped, every repository gets its
    // own new network provider or cache.
    return newInstance(networkDataProvider.get(), cacheDataProvider.get());
  }

  public static FaqRepository_Factory create(
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<ListCacheDataProvider<FaqGroup>> cacheDataProvider) {
    return new FaqRepository_Factory(networkDataProvider, cacheDataProvider);
  }

  public static FaqRepository newInstance(NetworkDataProvider networkDataProvider,
      ListCacheDataProvider<FaqGroup> cacheDataProvider) {
    return new FaqRepository(networkDataProvider, cacheDataProvider);
  }
}
