/*
 * Supplies a CustomerSupportApiService by calling
 * CustomerSupportModule.provideCustomerSupportApiService with a HukFoundation taken from an
 * injected Provider. get() resolves the foundation first and then hands both objects to the static
 * helper. The helper rejects a null result from the module method. The component in this package
 * wraps this factory in DoubleCheck, so it reuses the first service created.
 */
package de.torrotia.myhealth.customersupport.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.customersupport.data.endpoint.CustomerSupportApiService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomerSupportModule_ProvideCustomerSupportApiServiceFactory implements Factory<CustomerSupportApiService> {
  private final CustomerSupportModule module;

  private final Provider<HukFoundation> foundationProvider;

  public CustomerSupportModule_ProvideCustomerSupportApiServiceFactory(CustomerSupportModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public CustomerSupportApiService get() {
    // Each call to get() queries the foundation provider again before building a service; any
    // caching is done by the wrapper around this factory.
    return provideCustomerSupportApiService(module, foundationProvider.get());
  }

  public static CustomerSupportModule_ProvideCustomerSupportApiServiceFactory create(
      CustomerSupportModule module, Provider<HukFoundation> foundationProvider) {
    return new CustomerSupportModule_ProvideCustomerSupportApiServiceFactory(module, foundationProvider);
  }

  public static CustomerSupportApiService provideCustomerSupportApiService(
      CustomerSupportModule instance, HukFoundation foundation) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null service never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerSupportApiService(foundation));
  }
}
