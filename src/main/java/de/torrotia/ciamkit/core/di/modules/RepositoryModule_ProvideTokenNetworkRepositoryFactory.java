/*
 * Supplies the TokenNetworkRepository binding. get() takes a TokenNetworkRepositoryImpl from the
 * stored Provider and hands it to RepositoryModule.provideTokenNetworkRepository through the
 * static helper, which checks the result for null. The module and Provider are the only state,
 * both set once in the constructor. Results are not kept, so each get() calls the module again.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.TokenNetworkRepositoryImpl;
import de.torrotia.ciamkit.domain.repositories.TokenNetworkRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTokenNetworkRepositoryFactory implements Factory<TokenNetworkRepository> {
  private final RepositoryModule module;

  private final Provider<TokenNetworkRepositoryImpl> repositoryProvider;

  public RepositoryModule_ProvideTokenNetworkRepositoryFactory(RepositoryModule module,
      Provider<TokenNetworkRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TokenNetworkRepository get() {
    // The Provider is called on every get(); reuse of one implementation across calls depends on
    // how that Provider is scoped.
    return provideTokenNetworkRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ProvideTokenNetworkRepositoryFactory create(
      RepositoryModule module, Provider<TokenNetworkRepositoryImpl> repositoryProvider) {
    return new RepositoryModule_ProvideTokenNetworkRepositoryFactory(module, repositoryProvider);
  }

  public static TokenNetworkRepository provideTokenNetworkRepository(RepositoryModule instance,
      TokenNetworkRepositoryImpl repository) {
    // A null from the module causes checkNotNullFromProvides to throw NullPointerException; a
    // non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenNetworkRepository(repository));
  }
}
