/*
 * Creates a ScopesUseCase from a single ScopesRepository provider: create() stores the provider,
 * and get() resolves it and passes the repository to newInstance(), which calls the constructor.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.ScopesRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScopesUseCase_Factory implements Factory<ScopesUseCase> {
  private final Provider<ScopesRepository> scopesRepositoryProvider;

  public ScopesUseCase_Factory(Provider<ScopesRepository> scopesRepositoryProvider) {
    this.scopesRepositoryProvider = scopesRepositoryProvider;
  }

  // Resolves the repository on every call and builds a fresh ScopesUseCase each time; reuse, if
  // wanted, must come from a wrapper around this factory.
  @Override
  public ScopesUseCase get() {
    return newInstance(scopesRepositoryProvider.get());
  }

  public static ScopesUseCase_Factory create(
      Provider<ScopesRepository> scopesRepositoryProvider) {
    return new ScopesUseCase_Factory(scopesRepositoryProvider);
  }

  public static ScopesUseCase newInstance(ScopesRepository scopesRepository) {
    return new ScopesUseCase(scopesRepository);
  }
}
