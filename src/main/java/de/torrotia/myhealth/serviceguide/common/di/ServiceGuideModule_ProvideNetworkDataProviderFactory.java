/*
 * Wraps the module's provideNetworkDataProvider as a Dagger Factory that turns an
 * HspNetworkDataProvider into the NetworkDataProvider type. create stores the module and the
 * HspNetworkDataProvider provider, and each get pulls a value from that provider and hands it to
 * the static method. The factory itself caches nothing. The service guide component wraps it in
 * DoubleCheck, so there the module method runs once per component.
 */
package de.torrotia.myhealth.serviceguide.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.serviceguide.data.provider.HspNetworkDataProvider;
import de.torrotia.myhealth.serviceguide.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceGuideModule_ProvideNetworkDataProviderFactory implements Factory<NetworkDataProvider> {
  private final ServiceGuideModule module;

  private final Provider<HspNetworkDataProvider> providerProvider;

  public ServiceGuideModule_ProvideNetworkDataProviderFactory(ServiceGuideModule module,
      Provider<HspNetworkDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NetworkDataProvider get() {
    // Any exception thrown by the inner provider's get propagates from here before the module
    // method is reached.
    return provideNetworkDataProvider(module, providerProvider.get());
  }

  public static ServiceGuideModule_ProvideNetworkDataProviderFactory create(
      ServiceGuideModule module, Provider<HspNetworkDataProvider> providerProvider) {
    return new ServiceGuideModule_ProvideNetworkDataProviderFactory(module, providerProvider);
  }

  /**
   * This can be called directly with a ready HspNetworkDataProvider. The module's return value
   * goes through Preconditions.checkNotNullFromProvides.
   */
  public static NetworkDataProvider provideNetworkDataProvider(ServiceGuideModule module,
      HspNetworkDataProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkDataProvider(provider));
  }
}
