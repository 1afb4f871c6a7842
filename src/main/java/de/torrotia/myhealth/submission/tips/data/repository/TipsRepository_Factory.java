/*
 * Supplies TipsRepository instances by combining an asset provider and a shared-preferences
 * provider: get asks each Provider in turn and builds a new repository every call. create wires
 * the factory from providers, while newInstance takes ready-made dependencies and skips the
 * providers entirely.
 */
package de.torrotia.myhealth.submission.tips.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.submission.tips.data.provider.TipsAssetProvider;
import de.torrotia.myhealth.submission.tips.data.provider.TipsSharedPreferencesProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TipsRepository_Factory implements Factory<TipsRepository> {
  private final Provider<TipsAssetProvider> assetProvider;

  private final Provider<TipsSharedPreferencesProvider> preferencesProvider;

  public TipsRepository_Factory(Provider<TipsAssetProvider> assetProvider,
      Provider<TipsSharedPreferencesProvider> preferencesProvider) {
    this.assetProvider = assetProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TipsRepository get() {
    // The asset provider is resolved before the preferences provider, so an exception from the
    // first means the second is never requested.
    return newInstance(assetProvider.get(), preferencesProvider.get());
  }

  public static TipsRepository_Factory create(Provider<TipsAssetProvider> assetProvider,
      Provider<TipsSharedPreferencesProvider> preferencesProvider) {
    return new TipsRepository_Factory(assetProvider, preferencesProvider);
  }

  /**
   * Lets a caller that builds both dependencies itself avoid wrapping them in Provider objects.
   */
  public static TipsRepository newInstance(TipsAssetProvider assetProvider,
      TipsSharedPreferencesProvider preferencesProvider) {
    return new TipsRepository(assetProvider, preferencesProvider);
  }
}
