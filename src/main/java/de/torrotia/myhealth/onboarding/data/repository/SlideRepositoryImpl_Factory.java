/*
 * Dagger factory that assembles a SlideRepositoryImpl from four dependencies: an
 * AssetDataProvider, the NetworkDataProvider, a NetworkProfiler and the AppConfiguration. The
 * providers are captured at construction and resolved only in get, which passes the four values to
 * the constructor through newInstance. The asset dependency is requested as the AssetDataProvider
 * type, so the component's bindings decide which concrete object arrives.
 */
package de.torrotia.myhealth.onboarding.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.appconfiguration.presentation.model.AppConfiguration;
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler;
import de.torrotia.myhealth.onboarding.data.provider.AssetDataProvider;
import de.torrotia.myhealth.onboarding.data.provider.NetworkDataProvider;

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
public final class SlideRepositoryImpl_Factory implements Factory<SlideRepositoryImpl> {
  private final Provider<AssetDataProvider> assetDataProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<NetworkProfiler> networkProfilerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public SlideRepositoryImpl_Factory(Provider<AssetDataProvider> assetDataProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<NetworkProfiler> networkProfilerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.assetDataProvider = assetDataProvider;
    this.networkDataProvider = networkDataProvider;
    this.networkProfilerProvider = networkProfilerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SlideRepositoryImpl get() {
    // The four providers are resolved left to right on every call: assets, network, profiler, then
    // configuration. A provider that throws stops the later ones, and each successful call builds
    // a new repository.
    return newInstance(assetDataProvider.get(), networkDataProvider.get(), networkProfilerProvider.get(), appConfigurationProvider.get());
  }

  public static SlideRepositoryImpl_Factory create(Provider<AssetDataProvider> assetDataProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<NetworkProfiler> networkProfilerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SlideRepositoryImpl_Factory(assetDataProvider, networkDataProvider, networkProfilerProvider, appConfigurationProvider);
  }

  // The constructor order is assets, network, profiler, configuration. All four parameters are
  // distinct types, so reordering the arguments fails to compile rather than mixing up
  // dependencies.
  public static SlideRepositoryImpl newInstance(AssetDataProvider assetDataProvider,
      NetworkDataProvider networkDataProvider, NetworkProfiler networkProfiler,
      AppConfiguration appConfiguration) {
    return new SlideRepositoryImpl(assetDataProvider, networkDataProvider, networkProfiler, appConfiguration);
  }
}
