/*
 * Supplies a DataStoreProvider of CountryFavoriteDto by passing a CountryFavoriteRepositoryImpl
 * from the held provider to CountryModule.provideCountryFavoriteRepositoryTest. The declared
 * product is the DataStoreProvider type, so dependents asking for
 * DataStoreProvider<CountryFavoriteDto> receive whatever that module method returns. The module is
 * held as a plain field and reused for every call.
 */
package de.torrotia.myhealth.travel.country.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider;
import de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto;
import de.torrotia.myhealth.travel.country.data.repository.CountryFavoriteRepositoryImpl;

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
public final class CountryModule_ProvideCountryFavoriteRepositoryTestFactory implements Factory<DataStoreProvider<CountryFavoriteDto>> {
  private final CountryModule module;

  // Fetched anew on every get(); the factory stores no repository itself.
  private final Provider<CountryFavoriteRepositoryImpl> repositoryProvider;

  public CountryModule_ProvideCountryFavoriteRepositoryTestFactory(CountryModule module,
      Provider<CountryFavoriteRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataStoreProvider<CountryFavoriteDto> get() {
    // Each call runs the module method again, so that method decides whether callers share one
    // result or get separate ones.
    return provideCountryFavoriteRepositoryTest(module, repositoryProvider.get());
  }

  public static CountryModule_ProvideCountryFavoriteRepositoryTestFactory create(
      CountryModule module, Provider<CountryFavoriteRepositoryImpl> repositoryProvider) {
    return new CountryModule_ProvideCountryFavoriteRepositoryTestFactory(module, repositoryProvider);
  }

  // Static helper for callers that already hold a module and a repository. The module's return
  // value goes through Preconditions.checkNotNullFromProvides.
  public static DataStoreProvider<CountryFavoriteDto> provideCountryFavoriteRepositoryTest(
      CountryModule instance, CountryFavoriteRepositoryImpl repository) {
    // If the module returns null, a NullPointerException is thrown at this point rather than null
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryFavoriteRepositoryTest(repository));
  }
}
