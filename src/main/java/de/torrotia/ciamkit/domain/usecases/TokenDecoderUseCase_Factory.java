/*
 * Creates TokenDecoderUseCase objects around a TokenDecoderRepository obtained from a provider.
 * create() and the constructor only store the provider, and get() resolves it and passes the
 * repository to newInstance(), the one place the constructor is called.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.TokenDecoderRepository;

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
public final class TokenDecoderUseCase_Factory implements Factory<TokenDecoderUseCase> {
  private final Provider<TokenDecoderRepository> tokenDecoderRepositoryProvider;

  public TokenDecoderUseCase_Factory(
      Provider<TokenDecoderRepository> tokenDecoderRepositoryProvider) {
    this.tokenDecoderRepositoryProvider = tokenDecoderRepositoryProvider;
  }

  // Nothing is cached: each call resolves the repository again and wraps it in a new
  // TokenDecoderUseCase.
  @Override
  public TokenDecoderUseCase get() {
    return newInstance(tokenDecoderRepositoryProvider.get());
  }

  public static TokenDecoderUseCase_Factory create(
      Provider<TokenDecoderRepository> tokenDecoderRepositoryProvider) {
    return new TokenDecoderUseCase_Factory(tokenDecoderRepositoryProvider);
  }

  // Lets callers that already hold a repository skip the provider.
  public static TokenDecoderUseCase newInstance(
      TokenDecoderRepository tokenDecoderRepository) {
    return new TokenDecoderUseCase(tokenDecoderRepository);
  }
}
