/*
 * Produces ConsentUpdateUseCase objects backed by a ConsentRepository. get() reads the single
 * stored provider and sends the result through newInstance to the constructor. create() is the
 * static builder for the factory itself.
 */
package de.torrotia.myhealth.consent.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.consent.domain.repository.ConsentRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentUpdateUseCase_Factory implements Factory<ConsentUpdateUseCase> {
  private final Provider<ConsentRepository> repositoryProvider;

  public ConsentUpdateUseCase_Factory(Provider<ConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // The provider is asked again on each call, and each call returns a newly constructed use case.
  @Override
  public ConsentUpdateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConsentUpdateUseCase_Factory create(
      Provider<ConsentRepository> repositoryProvider) {
    return new ConsentUpdateUseCase_Factory(repositoryProvider);
  }

  public static ConsentUpdateUseCase newInstance(ConsentRepository repository) {
    return new ConsentUpdateUseCase(repository);
  }
}
