/*
 * Dagger Factory that builds AuthorizeRepositoryImpl from a single CodeVerifierProvider
 * dependency. get() asks the stored Provider for that dependency and passes it to newInstance,
 * which calls the constructor. create() just wraps the Provider in a new factory.
 */
package de.torrotia.ciamkit.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.providers.CodeVerifierProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeRepositoryImpl_Factory implements Factory<AuthorizeRepositoryImpl> {
  private final Provider<CodeVerifierProvider> codeVerifierProvider;

  public AuthorizeRepositoryImpl_Factory(Provider<CodeVerifierProvider> codeVerifierProvider) {
    this.codeVerifierProvider = codeVerifierProvider;
  }

  @Override
  public AuthorizeRepositoryImpl get() {
    // Each call constructs a fresh repository, so two get() results never share the same
    // repository object.
    return newInstance(codeVerifierProvider.get());
  }

  public static AuthorizeRepositoryImpl_Factory create(
      Provider<CodeVerifierProvider> codeVerifierProvider) {
    return new AuthorizeRepositoryImpl_Factory(codeVerifierProvider);
  }

  public static AuthorizeRepositoryImpl newInstance(CodeVerifierProvider codeVerifierProvider) {
    return new AuthorizeRepositoryImpl(codeVerifierProvider);
  }
}
