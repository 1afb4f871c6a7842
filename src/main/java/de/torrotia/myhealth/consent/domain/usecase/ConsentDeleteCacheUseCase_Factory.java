/*
 * Creates ConsentDeleteCacheUseCase objects around a ConsentRepository. The factory keeps one
 * provider, and get() pulls a repository from it and passes it to newInstance, which calls the
 * constructor. create() builds the factory from that provider.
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
public final class ConsentDeleteCacheUseCase_Factory implements Factory<ConsentDeleteCacheUseCase> {
  private final Provider<ConsentRepository> repositoryProvider;

  public ConsentDeleteCacheUseCase_Factory(Provider<ConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // A new use case object is constructed on each call, even when the provider hands back the same
  // repository.
  @Override
  public ConsentDeleteCacheUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConsentDeleteCacheUseCase_Factory create(
      Provider<ConsentRepository> repositoryProvider) {
    return new ConsentDeleteCacheUseCase_Factory(repositoryProvider);
  }

  public static ConsentDeleteCacheUseCase newInstance(ConsentRepository repository) {
    return new ConsentDeleteCacheUseCase(repository);
  }
}
