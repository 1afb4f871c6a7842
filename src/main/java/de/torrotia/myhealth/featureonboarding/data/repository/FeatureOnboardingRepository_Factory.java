/*
 * Builds FeatureOnboardingRepository instances from a list cache of FeatureOnboardingScreen and a
 * NetworkDataProvider, each read from a stored provider. create wraps the two providers in a
 * factory, get resolves both, and newInstance calls the repository constructor with cache first
 * and network second.
 */
package de.torrotia.myhealth.featureonboarding.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingScreen;
import de.torrotia.myhealth.featureonboarding.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider;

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
public final class FeatureOnboardingRepository_Factory implements Factory<FeatureOnboardingRepository> {
  // The type argument has to stay FeatureOnboardingScreen to match the repository constructor's
  // parameter.
  private final Provider<ListCacheDataProvider<FeatureOnboardingScreen>> cacheDataProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  public FeatureOnboardingRepository_Factory(
      Provider<ListCacheDataProvider<FeatureOnboardingScreen>> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider) {
    this.cacheDataProvider = cacheDataProvider;
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public FeatureOnboardingRepository get() {
    // Resolves the cache before the network provider on each call, and keeps nothing between
    // calls, so every get yields a new repository object.
    return newInstance(cacheDataProvider.get(), networkDataProvider.get());
  }

  public static FeatureOnboardingRepository_Factory create(
      Provider<ListCacheDataProvider<FeatureOnboardingScreen>> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider) {
    // Stores the providers only; nothing is resolved until get runs.
    return new FeatureOnboardingRepository_Factory(cacheDataProvider, networkDataProvider);
  }

  // Takes dependencies that are already resolved, so it can build a repository outside any
  // provider wiring.
  public static FeatureOnboardingRepository newInstance(
      ListCacheDataProvider<FeatureOnboardingScreen> cacheDataProvider,
      NetworkDataProvider networkDataProvider) {
    return new FeatureOnboardingRepository(cacheDataProvider, networkDataProvider);
  }
}
