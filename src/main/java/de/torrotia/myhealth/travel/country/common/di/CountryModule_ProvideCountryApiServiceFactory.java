/*
 * Supplies CountryApiService by delegating to CountryModule.provideCountryApiService with a
 * HukFoundation taken from the held provider. The module is stored directly rather than behind a
 * provider, so one module instance serves every get() call.
 */
package de.torrotia.myhealth.travel.country.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.travel.country.data.endpoint.CountryApiService;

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
public final class CountryModule_ProvideCountryApiServiceFactory implements Factory<CountryApiService> {
  private final CountryModule module;

  private final Provider<HukFoundation> foundationProvider;

  public CountryModule_ProvideCountryApiServiceFactory(CountryModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public CountryApiService get() {
    // A foundation is requested on each call and the module method runs each time. Whether the
    // returned service is shared depends on that module method.
    return provideCountryApiService(module, foundationProvider.get());
  }

  public static CountryModule_ProvideCountryApiServiceFactory create(CountryModule module,
      Provider<HukFoundation> foundationProvider) {
    return new CountryModule_ProvideCountryApiServiceFactory(module, foundationProvider);
  }

  // If the module method returns null, a NullPointerException is thrown here, so null never
  // reaches code that depends on CountryApiService.
  public static CountryApiService provideCountryApiService(CountryModule instance,
      HukFoundation foundation) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryApiService(foundation));
  }
}
