/*
 * Supplies the TokenDecoderRepository binding. A TokenDecoderRepositoryImpl is taken from the held
 * Provider on each get() and passed through the static helper to
 * RepositoryModule.provideTokenDecoderRepository. The helper is static so that callers holding the
 * module and the implementation can get the binding without building a factory. No value is cached
 * between calls.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.TokenDecoderRepositoryImpl;
import de.torrotia.ciamkit.domain.repositories.TokenDecoderRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTokenDecoderRepositoryFactory implements Factory<TokenDecoderRepository> {
  private final RepositoryModule module;

  private final Provider<TokenDecoderRepositoryImpl> repositoryProvider;

  public RepositoryModule_ProvideTokenDecoderRepositoryFactory(RepositoryModule module,
      Provider<TokenDecoderRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TokenDecoderRepository get() {
    // The implementation is fetched first, so a Provider that throws stops the call before the
    // module method runs.
    return provideTokenDecoderRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ProvideTokenDecoderRepositoryFactory create(
      RepositoryModule module, Provider<TokenDecoderRepositoryImpl> repositoryProvider) {
    // Creates a new factory each time it is called; it is equivalent to calling the constructor
    // directly.
    return new RepositoryModule_ProvideTokenDecoderRepositoryFactory(module, repositoryProvider);
  }

  public static TokenDecoderRepository provideTokenDecoderRepository(RepositoryModule instance,
      TokenDecoderRepositoryImpl repository) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // letting null reach the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenDecoderRepository(repository));
  }
}
