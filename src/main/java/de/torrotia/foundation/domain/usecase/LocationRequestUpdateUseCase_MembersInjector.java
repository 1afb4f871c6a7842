/*
 * Fills the repository field of an already constructed LocationRequestUpdateUseCase rather than
 * creating one. injectMembers fetches a LocationRepository from the provider and hands it to the
 * static injectRepository, which assigns the field directly, so that field must stay visible to
 * this package. create returns the injector typed as MembersInjector.
 */
package de.torrotia.foundation.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.domain.repository.LocationRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationRequestUpdateUseCase_MembersInjector implements MembersInjector<LocationRequestUpdateUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  public LocationRequestUpdateUseCase_MembersInjector(
      Provider<LocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LocationRequestUpdateUseCase> create(
      Provider<LocationRepository> repositoryProvider) {
    return new LocationRequestUpdateUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LocationRequestUpdateUseCase instance) {
    // The provider is asked on every call, so injecting the same instance twice overwrites the
    // field with whatever the provider returns then.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.foundation.domain.usecase.LocationRequestUpdateUseCase.repository")
  public static void injectRepository(LocationRequestUpdateUseCase instance,
      LocationRepository repository) {
    instance.repository = repository;
  }
}
