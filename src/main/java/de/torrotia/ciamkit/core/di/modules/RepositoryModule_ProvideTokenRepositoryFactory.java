/*
 * Supplies the TokenRepository binding by passing the TokenRepositoryImpl from its Provider to
 * RepositoryModule.provideTokenRepository. get() resolves the implementation and then calls the
 * static helper, which calls the module and rejects a null result. This factory keeps no result,
 * so each call repeats the Provider lookup and the module call.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.TokenRepositoryImpl;
import de.torrotia.ciamkit.domain.repositories.TokenRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTokenRepositoryFactory implements Factory<TokenRepository> {
  private final RepositoryModule module;

  private final Provider<TokenRepositoryImpl> repositoryProvider;

  public RepositoryModule_ProvideTokenRepositoryFactory(RepositoryModule module,
      Provider<TokenRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TokenRepository get() {
    return provideTokenRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ProvideTokenRepositoryFactory create(RepositoryModule module,
      Provider<TokenRepositoryImpl> repositoryProvider) {
    // Performs no validation of its own; a null Provider only fails when get() calls it.
    return new RepositoryModule_ProvideTokenRepositoryFactory(module, repositoryProvider);
  }

  public static TokenRepository provideTokenRepository(RepositoryModule instance,
      TokenRepositoryImpl repository) {
    // checkNotNullFromProvides makes a null module result throw NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenRepository(repository));
  }
}
