/*
 * Builds a new SharedPreferencesDataProvider on each get(), fetching HukFoundation from the stored
 * provider at that moment. create() only stores the provider and resolves nothing, while
 * newInstance skips the provider and builds from a HukFoundation already at hand.
 */
package de.torrotia.myhealth.insurant.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesDataProvider_Factory implements Factory<SharedPreferencesDataProvider> {
  private final Provider<HukFoundation> foundationProvider;

  public SharedPreferencesDataProvider_Factory(Provider<HukFoundation> foundationProvider) {
    this.foundationProvider = foundationProvider;
  }

  @Override
  public SharedPreferencesDataProvider get() {
    return newInstance(foundationProvider.get());
  }

  public static SharedPreferencesDataProvider_Factory create(
      Provider<HukFoundation> foundationProvider) {
    return new SharedPreferencesDataProvider_Factory(foundationProvider);
  }

  public static SharedPreferencesDataProvider newInstance(HukFoundation foundation) {
    return new SharedPreferencesDataProvider(foundation);
  }
}
