/*
 * Creates ConsentCacheRetrieveUseCase objects, each wired to a ConsentRepository taken from the
 * single stored provider. get() fetches the repository and delegates to newInstance, which invokes
 * the constructor. create() is the static way to build the factory around a provider.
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
public final class ConsentCacheRetrieveUseCase_Factory implements Factory<ConsentCacheRetrieveUseCase> {
  private final Provider<ConsentRepository> repositoryProvider;

  public ConsentCacheRetrieveUseCase_Factory(Provider<ConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // The repository provider is queried on every call, so whether use cases share one repository
  // depends on that provider's binding, not on this factory.
  @Override
  public ConsentCacheRetrieveUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConsentCacheRetrieveUseCase_Factory create(
      Provider<ConsentRepository> repositoryProvider) {
    return new ConsentCacheRetrieveUseCase_Factory(repositoryProvider);
  }

  public static ConsentCacheRetrieveUseCase newInstance(ConsentRepository repository) {
    return new ConsentCacheRetrieveUseCase(repository);
  }
}
