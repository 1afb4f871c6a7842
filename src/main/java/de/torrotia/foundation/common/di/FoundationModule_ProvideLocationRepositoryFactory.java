/*
 * Supplies the LocationRepository interface by passing a LocationRepositoryImpl from
 * repositoryProvider to FoundationModule.provideLocationRepository. get() resolves the
 * implementation first, so any failure while building it surfaces before the module runs.
 * checkNotNullFromProvides turns a null from the module into an exception.
 */
package de.torrotia.foundation.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.data.repository.LocationRepositoryImpl;
import de.torrotia.foundation.domain.repository.LocationRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoundationModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final FoundationModule module;

  private final Provider<LocationRepositoryImpl> repositoryProvider;

  public FoundationModule_ProvideLocationRepositoryFactory(FoundationModule module,
      Provider<LocationRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationRepository get() {
    // The component caches this factory's output, so both location use cases hold the one
    // repository it returns.
    return provideLocationRepository(module, repositoryProvider.get());
  }

  public static FoundationModule_ProvideLocationRepositoryFactory create(FoundationModule module,
      Provider<LocationRepositoryImpl> repositoryProvider) {
    return new FoundationModule_ProvideLocationRepositoryFactory(module, repositoryProvider);
  }

  public static LocationRepository provideLocationRepository(FoundationModule instance,
      LocationRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRepository(repository));
  }
}
