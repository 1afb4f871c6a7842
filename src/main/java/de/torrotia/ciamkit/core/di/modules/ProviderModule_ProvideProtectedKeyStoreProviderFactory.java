/*
 * Supplies a KeyStoreDataProvider to Dagger by passing
 * ProviderModule.provideProtectedKeyStoreProvider a Context, SharedPreferences and Configuration,
 * each taken from its own Provider. The constructor or create only stores the module and the three
 * Providers. Each get() asks the Providers for values in that order and passes them to the static
 * helper, which calls the module and rejects a null result. Nothing is cached here, so every get()
 * runs the module method again.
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
public final class ProviderModule_ProvideProtectedKeyStoreProviderFactory implements Factory<KeyStoreDataProvider> {
  /**
   * The module whose method builds the result; it is kept so that the static helper can be given
   * it on every get().
   */
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Configuration> configurationProvider;

  public ProviderModule_ProvideProtectedKeyStoreProviderFactory(ProviderModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Configuration> configurationProvider) {
    // Only assignments happen here, so a null module or Provider fails later, when get() uses it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public KeyStoreDataProvider get() {
    // Values are pulled here, not at construction, so each call sees what the Providers return at
    // that moment.
    return provideProtectedKeyStoreProvider(module, contextProvider.get(), sharedPreferencesProvider.get(), configurationProvider.get());
  }

  public static ProviderModule_ProvideProtectedKeyStoreProviderFactory create(
      ProviderModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Configuration> configurationProvider) {
    return new ProviderModule_ProvideProtectedKeyStoreProviderFactory(module, contextProvider, sharedPreferencesProvider, configurationProvider);
  }

  public static KeyStoreDataProvider provideProtectedKeyStoreProvider(ProviderModule instance,
      Context context, SharedPreferences sharedPreferences, Configuration configuration) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideProtectedKeyStoreProvider(context, sharedPreferences, configuration));
  }
}
