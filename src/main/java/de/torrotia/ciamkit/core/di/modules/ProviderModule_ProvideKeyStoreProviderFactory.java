/*
 * Creates the KeyStoreDataProvider by passing a Context, SharedPreferences and Configuration to
 * ProviderModule.provideKeyStoreProvider. get reads the three providers in argument order, first
 * the Context, then SharedPreferences, then Configuration, and hands the values with the stored
 * module to the static helper. The helper calls the module method and throws a
 * NullPointerException through Preconditions.checkNotNullFromProvides if it returns null. Nothing
 * is cached, so each get reads all three providers again and calls the module method once more.
 */
package de.torrotia.ciamkit.core.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider;
import de.torrotia.ciamkit.domain.models.Configuration;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideKeyStoreProviderFactory implements Factory<KeyStoreDataProvider> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * Requested after the Context and before the Configuration within each get call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Configuration> configurationProvider;

  public ProviderModule_ProvideKeyStoreProviderFactory(ProviderModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public KeyStoreDataProvider get() {
    // An exception from any provider stops the call before the module method runs; for example, a
    // failing SharedPreferences provider means the Configuration is never requested.
    return provideKeyStoreProvider(module, contextProvider.get(), sharedPreferencesProvider.get(), configurationProvider.get());
  }

  public static ProviderModule_ProvideKeyStoreProviderFactory create(ProviderModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Configuration> configurationProvider) {
    return new ProviderModule_ProvideKeyStoreProviderFactory(module, contextProvider, sharedPreferencesProvider, configurationProvider);
  }

  /**
   * Static so that a caller with all three values can apply the module call and its null check
   * directly.
   */
  public static KeyStoreDataProvider provideKeyStoreProvider(ProviderModule instance,
      Context context, SharedPreferences sharedPreferences, Configuration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStoreProvider(context, sharedPreferences, configuration));
  }
}
