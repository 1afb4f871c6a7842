/*
 * Exposes the module's provideServiceGuideApiService as a Dagger Factory that builds the
 * ServiceGuideApiService from a HukFoundation. Each get fetches the foundation from the stored
 * provider and passes it, together with the module, to the static method. The factory caches
 * nothing. The service guide component wraps it in DoubleCheck, so there the foundation is fetched
 * and the service built only on the first get.
 */
package de.torrotia.myhealth.serviceguide.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.serviceguide.data.endpoint.ServiceGuideApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceGuideModule_ProvideServiceGuideApiServiceFactory implements Factory<ServiceGuideApiService> {
  private final ServiceGuideModule module;

  private final Provider<HukFoundation> foundationProvider;

  public ServiceGuideModule_ProvideServiceGuideApiServiceFactory(ServiceGuideModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ServiceGuideApiService get() {
    // In the service guide component, foundationProvider is an adapter that calls
    // FoundationComponent.getHukFoundation() on each get.
    return provideServiceGuideApiService(module, foundationProvider.get());
  }

  public static ServiceGuideModule_ProvideServiceGuideApiServiceFactory create(
      ServiceGuideModule module, Provider<HukFoundation> foundationProvider) {
    return new ServiceGuideModule_ProvideServiceGuideApiServiceFactory(module, foundationProvider);
  }

  /**
   * This is a static path that needs no factory instance. The module's result passes through
   * Preconditions.checkNotNullFromProvides before being handed back.
   */
  public static ServiceGuideApiService provideServiceGuideApiService(ServiceGuideModule module,
      HukFoundation foundation) {
    return Preconditions.checkNotNullFromProvides(module.provideServiceGuideApiService(foundation));
  }
}
