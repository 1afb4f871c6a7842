/*
 * Fills the repository field of an already constructed LocationRequestUseCase instead of creating
 * it. injectMembers asks the provider for a LocationRepository and passes it to the static
 * injectRepository, which writes the field directly, so the field must remain reachable from this
 * package. create exposes the injector as MembersInjector.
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
public final class LocationRequestUseCase_MembersInjector implements MembersInjector<LocationRequestUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  public LocationRequestUseCase_MembersInjector(
      Provider<LocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LocationRequestUseCase> create(
      Provider<LocationRepository> repositoryProvider) {
    return new LocationRequestUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LocationRequestUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.foundation.domain.usecase.LocationRequestUseCase.repository")
  public static void injectRepository(LocationRequestUseCase instance,
      LocationRepository repository) {
    // A plain assignment with no null check, so a null from the provider is stored as is.
    instance.repository = repository;
  }
}
