/*
 * Supplies the AuthorizeRepository binding by passing the AuthorizeRepositoryImpl from its
 * Provider to RepositoryModule.provideAuthorizeRepository. get() resolves the implementation on
 * every call and sends it through the static helper, which callers that already hold both objects
 * can also use directly. No instance is cached here.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.AuthorizeRepositoryImpl;
import de.torrotia.ciamkit.domain.repositories.AuthorizeRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAuthorizeRepositoryFactory implements Factory<AuthorizeRepository> {
  private final RepositoryModule module;

  private final Provider<AuthorizeRepositoryImpl> repositoryProvider;

  public RepositoryModule_ProvideAuthorizeRepositoryFactory(RepositoryModule module,
      Provider<AuthorizeRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthorizeRepository get() {
    // Each get() makes a new request to the Provider; whether it returns the same implementation
    // depends on how that Provider is scoped.
    return provideAuthorizeRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ProvideAuthorizeRepositoryFactory create(RepositoryModule module,
      Provider<AuthorizeRepositoryImpl> repositoryProvider) {
    return new RepositoryModule_ProvideAuthorizeRepositoryFactory(module, repositoryProvider);
  }

  public static AuthorizeRepository provideAuthorizeRepository(RepositoryModule instance,
      AuthorizeRepositoryImpl repository) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizeRepository(repository));
  }
}
