/*
 * Turns the module's provideServiceGuideRepository into a Dagger Factory that exposes a
 * ServiceGuideRepositoryImpl as the ServiceGuideRepository interface. The factory holds the module
 * and a provider of the implementation, and each get takes a value from that provider and passes
 * it through the static method. Without outside caching, each get would ask the provider again.
 * The service guide component wraps this factory in DoubleCheck so all its use cases share one
 * repository.
 */
package de.torrotia.myhealth.serviceguide.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.serviceguide.data.repository.ServiceGuideRepositoryImpl;
import de.torrotia.myhealth.serviceguide.domain.repository.ServiceGuideRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceGuideModule_ProvideServiceGuideRepositoryFactory implements Factory<ServiceGuideRepository> {
  private final ServiceGuideModule module;

  private final Provider<ServiceGuideRepositoryImpl> repositoryProvider;

  public ServiceGuideModule_ProvideServiceGuideRepositoryFactory(ServiceGuideModule module,
      Provider<ServiceGuideRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServiceGuideRepository get() {
    // The order is fixed: the implementation is obtained first, then the module method runs. An
    // exception from either step reaches the caller of get.
    return provideServiceGuideRepository(module, repositoryProvider.get());
  }

  public static ServiceGuideModule_ProvideServiceGuideRepositoryFactory create(
      ServiceGuideModule module, Provider<ServiceGuideRepositoryImpl> repositoryProvider) {
    return new ServiceGuideModule_ProvideServiceGuideRepositoryFactory(module, repositoryProvider);
  }

  /**
   * This can be used without a factory when an implementation is already at hand. The module's
   * result goes through Preconditions.checkNotNullFromProvides first.
   */
  public static ServiceGuideRepository provideServiceGuideRepository(ServiceGuideModule module,
      ServiceGuideRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(module.provideServiceGuideRepository(repository));
  }
}
