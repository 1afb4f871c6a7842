/*
 * Supplies TipsSharedPreferencesProvider instances: get asks the HukFoundation provider for its
 * current value and wraps it in a new TipsSharedPreferencesProvider on every call, holding no
 * instance between calls.
 */
package de.torrotia.myhealth.submission.tips.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TipsSharedPreferencesProvider_Factory implements Factory<TipsSharedPreferencesProvider> {
  private final Provider<HukFoundation> foundationProvider;

  public TipsSharedPreferencesProvider_Factory(Provider<HukFoundation> foundationProvider) {
    this.foundationProvider = foundationProvider;
  }

  @Override
  public TipsSharedPreferencesProvider get() {
    // The provider is queried anew per call, so successive results can wrap different foundations
    // if that provider does not reuse its value.
    return newInstance(foundationProvider.get());
  }

  public static TipsSharedPreferencesProvider_Factory create(
      Provider<HukFoundation> foundationProvider) {
    return new TipsSharedPreferencesProvider_Factory(foundationProvider);
  }

  /**
   * Direct construction for a caller that already holds the foundation.
   */
  public static TipsSharedPreferencesProvider newInstance(HukFoundation foundation) {
    return new TipsSharedPreferencesProvider(foundation);
  }
}
