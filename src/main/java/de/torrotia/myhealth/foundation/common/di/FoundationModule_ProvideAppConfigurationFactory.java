/*
 * Exposes FoundationModule.provideAppConfiguration as a provider. Each get resolves the
 * HukFoundation, passes it with the stored module to the static helper, and the helper calls the
 * module and rejects a null result. In DaggerFoundationComponent this factory is memoized, and
 * that one cached value also feeds EndpointResolveCommand.
 */
package de.torrotia.myhealth.foundation.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.appconfiguration.presentation.model.AppConfiguration;
import de.torrotia.foundation.HukFoundation;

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
public final class FoundationModule_ProvideAppConfigurationFactory implements Factory<AppConfiguration> {
  private final FoundationModule module;

  private final Provider<HukFoundation> foundationProvider;

  public FoundationModule_ProvideAppConfigurationFactory(FoundationModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public AppConfiguration get() {
    // Calls the module on every invocation; any reuse comes from a wrapper such as DoubleCheck.
    return provideAppConfiguration(module, foundationProvider.get());
  }

  public static FoundationModule_ProvideAppConfigurationFactory create(FoundationModule module,
      Provider<HukFoundation> foundationProvider) {
    return new FoundationModule_ProvideAppConfigurationFactory(module, foundationProvider);
  }

  // Lets callers that already hold a HukFoundation get a checked AppConfiguration without a
  // provider.
  public static AppConfiguration provideAppConfiguration(FoundationModule instance,
      HukFoundation foundation) {
    // A null from the module becomes a NullPointerException here rather than a silently null
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfiguration(foundation));
  }
}
