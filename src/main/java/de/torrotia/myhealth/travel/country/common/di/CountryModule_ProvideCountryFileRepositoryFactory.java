/*
 * Supplies the CountryFileRepository interface by passing a CountryFileRepositoryImpl, obtained
 * from the held provider, to CountryModule.provideCountryFileRepository. Dependents on the
 * interface therefore receive whatever the module method returns for that implementation. The
 * module is a plain field, so one instance handles every get().
 */
package de.torrotia.myhealth.travel.country.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.travel.country.data.repository.CountryFileRepositoryImpl;
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository;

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
public final class CountryModule_ProvideCountryFileRepositoryFactory implements Factory<CountryFileRepository> {
  private final CountryModule module;

  private final Provider<CountryFileRepositoryImpl> repositoryProvider;

  public CountryModule_ProvideCountryFileRepositoryFactory(CountryModule module,
      Provider<CountryFileRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryFileRepository get() {
    // Both the implementation lookup and the module call repeat on each invocation; nothing is
    // cached in the factory.
    return provideCountryFileRepository(module, repositoryProvider.get());
  }

  public static CountryModule_ProvideCountryFileRepositoryFactory create(CountryModule module,
      Provider<CountryFileRepositoryImpl> repositoryProvider) {
    return new CountryModule_ProvideCountryFileRepositoryFactory(module, repositoryProvider);
  }

  // Usable without a factory when the module and implementation are already at hand. A null from
  // the module ends in a NullPointerException.
  public static CountryFileRepository provideCountryFileRepository(CountryModule instance,
      CountryFileRepositoryImpl repository) {
    // The module's return value goes through Preconditions.checkNotNullFromProvides before callers receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryFileRepository(repository));
  }
}
