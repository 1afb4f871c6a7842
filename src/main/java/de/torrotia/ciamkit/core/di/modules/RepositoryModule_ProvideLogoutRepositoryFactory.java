/*
 * Supplies the LogoutRepository binding by handing the LogoutRepositoryImpl from its Provider to
 * RepositoryModule.provideLogoutRepository. get() always resolves the implementation first and
 * then calls the static helper, which calls the module and checks the result for null. The factory
 * itself keeps no result between calls.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.LogoutRepositoryImpl;
import de.torrotia.ciamkit.domain.repositories.LogoutRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideLogoutRepositoryFactory implements Factory<LogoutRepository> {
  private final RepositoryModule module;

  private final Provider<LogoutRepositoryImpl> repositoryProvider;

  public RepositoryModule_ProvideLogoutRepositoryFactory(RepositoryModule module,
      Provider<LogoutRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutRepository get() {
    // The implementation is fetched before the module is called, so a failure inside the Provider
    // stops the call before the module runs.
    return provideLogoutRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ProvideLogoutRepositoryFactory create(RepositoryModule module,
      Provider<LogoutRepositoryImpl> repositoryProvider) {
    return new RepositoryModule_ProvideLogoutRepositoryFactory(module, repositoryProvider);
  }

  public static LogoutRepository provideLogoutRepository(RepositoryModule instance,
      LogoutRepositoryImpl repository) {
    // Throws NullPointerException if the module yields null, rather than passing null to whoever
    // injected a LogoutRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutRepository(repository));
  }
}
