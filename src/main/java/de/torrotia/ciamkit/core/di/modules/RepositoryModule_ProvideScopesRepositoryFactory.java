/*
 * Supplies the ScopesRepository binding by passing the ScopesRepositoryImpl from the stored
 * Provider to RepositoryModule.provideScopesRepository. get() resolves the implementation and then
 * calls the static helper, which calls the module and rejects null. The module and Provider are
 * final and set only in the constructor, and nothing else is kept.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.ScopesRepositoryImpl;
import de.torrotia.ciamkit.domain.repositories.ScopesRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideScopesRepositoryFactory implements Factory<ScopesRepository> {
  private final RepositoryModule module;

  private final Provider<ScopesRepositoryImpl> repositoryProvider;

  public RepositoryModule_ProvideScopesRepositoryFactory(RepositoryModule module,
      Provider<ScopesRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScopesRepository get() {
    // The Provider is queried on every call, so whether the implementation is shared depends on
    // that Provider.
    return provideScopesRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ProvideScopesRepositoryFactory create(RepositoryModule module,
      Provider<ScopesRepositoryImpl> repositoryProvider) {
    return new RepositoryModule_ProvideScopesRepositoryFactory(module, repositoryProvider);
  }

  public static ScopesRepository provideScopesRepository(RepositoryModule instance,
      ScopesRepositoryImpl repository) {
    // checkNotNullFromProvides throws NullPointerException for a null module result, so the
    // ScopesRepository binding is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideScopesRepository(repository));
  }
}
