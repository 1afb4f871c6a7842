/*
 * Supplies DataStoreProvider values by running DiseaseModule.provideDataStoreProvider on a
 * RealmDataStoreProvider taken from the stored provider. get combines both steps. The static
 * provideDataStoreProvider does only the module call, for callers that already hold the Realm
 * provider. DaggerDiseaseComponent wraps this factory in DoubleCheck, so the module method runs
 * once per component.
 */
package de.torrotia.myhealth.travel.disease.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.travel.disease.data.provider.DataStoreProvider;
import de.torrotia.myhealth.travel.disease.data.provider.RealmDataStoreProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiseaseModule_ProvideDataStoreProviderFactory implements Factory<DataStoreProvider> {
  private final DiseaseModule module;

  private final Provider<RealmDataStoreProvider> providerProvider;

  public DiseaseModule_ProvideDataStoreProviderFactory(DiseaseModule module,
      Provider<RealmDataStoreProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataStoreProvider get() {
    return provideDataStoreProvider(module, providerProvider.get());
  }

  public static DiseaseModule_ProvideDataStoreProviderFactory create(DiseaseModule module,
      Provider<RealmDataStoreProvider> providerProvider) {
    return new DiseaseModule_ProvideDataStoreProviderFactory(module, providerProvider);
  }

  public static DataStoreProvider provideDataStoreProvider(DiseaseModule module,
      RealmDataStoreProvider provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null value never reaches consumers.
    return Preconditions.checkNotNullFromProvides(module.provideDataStoreProvider(provider));
  }
}
