/*
 * Supplies HukFoundation from the module's provideHukFoundation, fed with a MyHealthConfiguration
 * and a SharedPreferencesProvider, the same two inputs HukFoundationProvider takes. get() resolves
 * both in that order, then the static helper calls the module and rejects a null result with a
 * NullPointerException. No foundation instance is held here, so each get() leads to a fresh module
 * call.
 */
package de.torrotia.mobile.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.mobile.data.provider.SharedPreferencesProvider;
import de.torrotia.mobile.domain.configuration.MyHealthConfiguration;

import javax.inject.Provider;

@ScopeMetadata("de.torrotia.mobile.common.di.MyHealthScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHealthModule_ProvideHukFoundationFactory implements Factory<HukFoundation> {
  private final MyHealthModule module;

  private final Provider<MyHealthConfiguration> configurationProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;

  public MyHealthModule_ProvideHukFoundationFactory(MyHealthModule module, Provider<MyHealthConfiguration> configurationProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
  }

  @Override
  public HukFoundation get() {
    // The configuration is resolved before the preferences provider, and both must succeed before
    // the module is called.
    return provideHukFoundation(module, configurationProvider.get(), sharedPreferencesProviderProvider.get());
  }

  public static MyHealthModule_ProvideHukFoundationFactory create(MyHealthModule module, Provider<MyHealthConfiguration> configurationProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider) {
    return new MyHealthModule_ProvideHukFoundationFactory(module, configurationProvider, sharedPreferencesProviderProvider);
  }

  public static HukFoundation provideHukFoundation(MyHealthModule instance, MyHealthConfiguration configuration, SharedPreferencesProvider sharedPreferencesProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideHukFoundation(configuration, sharedPreferencesProvider));
  }
}
