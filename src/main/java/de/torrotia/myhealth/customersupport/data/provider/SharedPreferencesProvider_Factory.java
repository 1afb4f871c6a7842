/*
 * Supplies SharedPreferencesProvider instances for Dagger by pulling a HukFoundation from the
 * stored Provider on each get() and passing it to newInstance, which invokes the constructor;
 * create() is a static alias for the constructor.
 */
package de.torrotia.myhealth.customersupport.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesProvider_Factory implements Factory<SharedPreferencesProvider> {
  private final Provider<HukFoundation> foundationProvider;

  public SharedPreferencesProvider_Factory(Provider<HukFoundation> foundationProvider) {
    this.foundationProvider = foundationProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    return newInstance(foundationProvider.get());
  }

  public static SharedPreferencesProvider_Factory create(
      Provider<HukFoundation> foundationProvider) {
    return new SharedPreferencesProvider_Factory(foundationProvider);
  }

  /**
   * Usable without the object graph by passing a HukFoundation directly, for example in tests.
   */
  public static SharedPreferencesProvider newInstance(HukFoundation foundation) {
    return new SharedPreferencesProvider(foundation);
  }
}
