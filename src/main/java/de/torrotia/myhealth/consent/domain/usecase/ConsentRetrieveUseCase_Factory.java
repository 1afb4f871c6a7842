/*
 * Produces ConsentRetrieveUseCase objects that take a ConsentRepository. get() resolves the
 * repository through the stored provider and hands it to newInstance. newInstance can be used on
 * its own when a repository is already in hand, and create() wraps a provider in a new factory.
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
public final class ConsentRetrieveUseCase_Factory implements Factory<ConsentRetrieveUseCase> {
  private final Provider<ConsentRepository> repositoryProvider;

  public ConsentRetrieveUseCase_Factory(Provider<ConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConsentRetrieveUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConsentRetrieveUseCase_Factory create(
      Provider<ConsentRepository> repositoryProvider) {
    return new ConsentRetrieveUseCase_Factory(repositoryProvider);
  }

  // Bypasses any provider and calls the constructor with the given repository.
  public static ConsentRetrieveUseCase newInstance(ConsentRepository repository) {
    return new ConsentRetrieveUseCase(repository);
  }
}
