/*
 * Supplies a RemoteDataProvider by passing an AwsRemoteDataProvider from the stored provider to
 * ConsentModule.provideConsentRemoteDataProvider. get builds the argument and delegates to the
 * static method. Nothing is cached here, so each get repeats both steps unless the caller wraps
 * the factory, as the consent component does with DoubleCheck.
 */
package de.torrotia.myhealth.consent.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.consent.data.provider.AwsRemoteDataProvider;
import de.torrotia.myhealth.consent.data.provider.RemoteDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentModule_ProvideConsentRemoteDataProviderFactory implements Factory<RemoteDataProvider> {
  private final ConsentModule module;

  private final Provider<AwsRemoteDataProvider> dataProvider;

  public ConsentModule_ProvideConsentRemoteDataProviderFactory(ConsentModule module,
      Provider<AwsRemoteDataProvider> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public RemoteDataProvider get() {
    return provideConsentRemoteDataProvider(module, dataProvider.get());
  }

  public static ConsentModule_ProvideConsentRemoteDataProviderFactory create(ConsentModule module,
      Provider<AwsRemoteDataProvider> dataProvider) {
    return new ConsentModule_ProvideConsentRemoteDataProviderFactory(module, dataProvider);
  }

  public static RemoteDataProvider provideConsentRemoteDataProvider(ConsentModule instance,
      AwsRemoteDataProvider dataProvider) {
    // A null result from the module is rejected with NullPointerException rather than handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideConsentRemoteDataProvider(dataProvider));
  }
}
