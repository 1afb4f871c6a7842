/*
 * Supplies the RefreshTokenRepository binding. The constructor records a RepositoryModule and a
 * Provider of RefreshTokenRepositoryImpl. get() asks that Provider for the implementation and
 * sends it through the static helper to RepositoryModule.provideRefreshTokenRepository, whose
 * result must not be null. No result is stored, so every get() calls the module again.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.RefreshTokenRepositoryImpl;
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideRefreshTokenRepositoryFactory implements Factory<RefreshTokenRepository> {
  private final RepositoryModule module;

  private final Provider<RefreshTokenRepositoryImpl> repositoryProvider;

  public RepositoryModule_ProvideRefreshTokenRepositoryFactory(RepositoryModule module,
      Provider<RefreshTokenRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshTokenRepository get() {
    // Resolution happens per call, so any scoping of the implementation comes from the Provider
    // passed in, not from this class.
    return provideRefreshTokenRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ProvideRefreshTokenRepositoryFactory create(
      RepositoryModule module, Provider<RefreshTokenRepositoryImpl> repositoryProvider) {
    // Builds a factory with the same two arguments the constructor takes; neither is checked here.
    return new RepositoryModule_ProvideRefreshTokenRepositoryFactory(module, repositoryProvider);
  }

  public static RefreshTokenRepository provideRefreshTokenRepository(RepositoryModule instance,
      RefreshTokenRepositoryImpl repository) {
    // A null result from the module becomes a NullPointerException at this point instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenRepository(repository));
  }
}
