/*
 * Supplies the CountryRepository interface. get() takes a CountryRepositoryImpl from the held
 * provider and passes it to CountryModule.provideCountryRepository, whose result is what
 * CountryRepository dependents receive. The same module object is used for every call, while the
 * implementation is requested anew each time.
 */
package de.torrotia.myhealth.travel.country.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.travel.country.data.repository.CountryRepositoryImpl;
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository;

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
public final class CountryModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository> {
  private final CountryModule module;

  // Provider of the concrete implementation. Its scope, not this factory, decides whether get()
  // hands back one shared CountryRepositoryImpl.
  private final Provider<CountryRepositoryImpl> repositoryProvider;

  public CountryModule_ProvideCountryRepositoryFactory(CountryModule module,
      Provider<CountryRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryRepository get() {
    return provideCountryRepository(module, repositoryProvider.get());
  }

  public static CountryModule_ProvideCountryRepositoryFactory create(CountryModule module,
      Provider<CountryRepositoryImpl> repositoryProvider) {
    return new CountryModule_ProvideCountryRepositoryFactory(module, repositoryProvider);
  }

  // If the module method yields null, a NullPointerException is thrown instead of a null
  // repository being returned.
  public static CountryRepository provideCountryRepository(CountryModule instance,
      CountryRepositoryImpl repository) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRepository(repository));
  }
}
