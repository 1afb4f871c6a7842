/*
 * Produces SharedPreferencesProvider objects for Dagger from two Providers: one for
 * SharedPreferences and one for MyHealthConfiguration. create stores both Providers. get resolves
 * them in argument order and passes the results to newInstance, which calls the constructor.
 * newInstance can be used directly with ready values.
 */
package de.torrotia.mobile.data.provider;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.mobile.domain.configuration.MyHealthConfiguration;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesProvider_Factory implements Factory<SharedPreferencesProvider> {
  /**
   * Supplies the SharedPreferences instance. Despite the field name, it is a Provider of the
   * Android type, not of SharedPreferencesProvider.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MyHealthConfiguration> configurationProvider;

  public SharedPreferencesProvider_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MyHealthConfiguration> configurationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    // Both Providers are queried on every call, SharedPreferences first. Nothing is cached, so
    // each get() builds a new SharedPreferencesProvider.
    return newInstance(sharedPreferencesProvider.get(), configurationProvider.get());
  }

  public static SharedPreferencesProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MyHealthConfiguration> configurationProvider) {
    return new SharedPreferencesProvider_Factory(sharedPreferencesProvider, configurationProvider);
  }

  public static SharedPreferencesProvider newInstance(SharedPreferences sharedPreferences,
      MyHealthConfiguration configuration) {
    // Argument order matters: SharedPreferences comes first and the configuration second, matching
    // the constructor.
    return new SharedPreferencesProvider(sharedPreferences, configuration);
  }
}
