/*
 * Supplies the ClientUuidRepository binding. Each get() takes a ClientUuidRepositoryImpl from the
 * held Provider and passes it to RepositoryModule.provideClientUuidRepository through the static
 * helper. The module instance and Provider are fixed at construction and are the only state.
 * Results are not stored, so repeated calls call the module again.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.ClientUuidRepositoryImpl;
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideClientUuidRepositoryFactory implements Factory<ClientUuidRepository> {
  private final RepositoryModule module;

  private final Provider<ClientUuidRepositoryImpl> repositoryProvider;

  public RepositoryModule_ProvideClientUuidRepositoryFactory(RepositoryModule module,
      Provider<ClientUuidRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClientUuidRepository get() {
    return provideClientUuidRepository(module, repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that performs no checks of its own; a null Provider
   * surfaces only when get() calls it.
   */
  public static RepositoryModule_ProvideClientUuidRepositoryFactory create(RepositoryModule module,
      Provider<ClientUuidRepositoryImpl> repositoryProvider) {
    return new RepositoryModule_ProvideClientUuidRepositoryFactory(module, repositoryProvider);
  }

  public static ClientUuidRepository provideClientUuidRepository(RepositoryModule instance,
      ClientUuidRepositoryImpl repository) {
    // checkNotNullFromProvides lets a non-null value through unchanged and throws
    // NullPointerException for null.
    return Preconditions.checkNotNullFromProvides(instance.provideClientUuidRepository(repository));
  }
}
