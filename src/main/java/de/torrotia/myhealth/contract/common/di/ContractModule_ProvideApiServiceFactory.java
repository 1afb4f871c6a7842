/*
 * Supplies an ApiService by delegating to ContractModule.provideApiService. Each get first fetches
 * the foundation object from its provider and then calls the module, so nothing is cached here; a
 * caller that wraps this factory decides whether the service is created once or again on every
 * request.
 */
package de.torrotia.myhealth.contract.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.contract.data.endpoint.ApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContractModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ContractModule module;

  private final Provider<HukFoundation> foundationProvider;

  public ContractModule_ProvideApiServiceFactory(ContractModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, foundationProvider.get());
  }

  public static ContractModule_ProvideApiServiceFactory create(ContractModule module,
      Provider<HukFoundation> foundationProvider) {
    return new ContractModule_ProvideApiServiceFactory(module, foundationProvider);
  }

  public static ApiService provideApiService(ContractModule instance, HukFoundation foundation) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null ApiService from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(foundation));
  }
}
