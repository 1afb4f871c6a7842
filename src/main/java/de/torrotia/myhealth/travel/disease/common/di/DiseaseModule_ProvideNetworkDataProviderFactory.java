/*
 * Exposes an AwsNetworkDataProvider as a NetworkDataProvider through
 * DiseaseModule.provideNetworkDataProvider. get obtains the AWS provider, whose own factory needs
 * an ApiRequestManager and the API service. It then calls the static method, which runs the module
 * method and rejects a null result. The component memoises this factory, so there is one network
 * provider per component.
 */
package de.torrotia.myhealth.travel.disease.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.travel.disease.data.provider.AwsNetworkDataProvider;
import de.torrotia.myhealth.travel.disease.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiseaseModule_ProvideNetworkDataProviderFactory implements Factory<NetworkDataProvider> {
  private final DiseaseModule module;

  private final Provider<AwsNetworkDataProvider> providerProvider;

  public DiseaseModule_ProvideNetworkDataProviderFactory(DiseaseModule module,
      Provider<AwsNetworkDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NetworkDataProvider get() {
    return provideNetworkDataProvider(module, providerProvider.get());
  }

  public static DiseaseModule_ProvideNetworkDataProviderFactory create(DiseaseModule module,
      Provider<AwsNetworkDataProvider> providerProvider) {
    return new DiseaseModule_ProvideNetworkDataProviderFactory(module, providerProvider);
  }

  public static NetworkDataProvider provideNetworkDataProvider(DiseaseModule module,
      AwsNetworkDataProvider provider) {
    // Throws NullPointerException when the module method returns null; otherwise it returns that
    // result unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideNetworkDataProvider(provider));
  }
}
