/*
 * Creates DisclosureSharedPreferencesProvider objects from a single HukFoundation dependency. get
 * resolves the foundation provider at call time and hands the value to newInstance, which only
 * calls the constructor; create just stores the provider.
 */
package de.torrotia.commons.billmanagement.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisclosureSharedPreferencesProvider_Factory implements Factory<DisclosureSharedPreferencesProvider> {
  private final Provider<HukFoundation> foundationProvider;

  public DisclosureSharedPreferencesProvider_Factory(Provider<HukFoundation> foundationProvider) {
    this.foundationProvider = foundationProvider;
  }

  @Override
  public DisclosureSharedPreferencesProvider get() {
    // A new provider object is built on every call; the factory itself keeps no instance of it.
    return newInstance(foundationProvider.get());
  }

  public static DisclosureSharedPreferencesProvider_Factory create(
      Provider<HukFoundation> foundationProvider) {
    return new DisclosureSharedPreferencesProvider_Factory(foundationProvider);
  }

  public static DisclosureSharedPreferencesProvider newInstance(HukFoundation foundation) {
    return new DisclosureSharedPreferencesProvider(foundation);
  }
}
