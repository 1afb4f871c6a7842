/*
 * Supplies the LinkRepository binding through RepositoryModule.provideBiometricLinkRepository,
 * which is given the LinkRepositoryImpl taken from the stored Provider. Control runs from get() to
 * the Provider, then to the static helper and the module method. Because no result is kept,
 * calling get() twice calls the module twice.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.LinkRepositoryImpl;
import de.torrotia.ciamkit.domain.repositories.LinkRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideBiometricLinkRepositoryFactory implements Factory<LinkRepository> {
  private final RepositoryModule module;

  private final Provider<LinkRepositoryImpl> repositoryProvider;

  public RepositoryModule_ProvideBiometricLinkRepositoryFactory(RepositoryModule module,
      Provider<LinkRepositoryImpl> repositoryProvider) {
    this.module = module;
    // The Provider is stored without being called, so resolving the implementation waits until the
    // first get().
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LinkRepository get() {
    return provideBiometricLinkRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ProvideBiometricLinkRepositoryFactory create(
      RepositoryModule module, Provider<LinkRepositoryImpl> repositoryProvider) {
    return new RepositoryModule_ProvideBiometricLinkRepositoryFactory(module, repositoryProvider);
  }

  public static LinkRepository provideBiometricLinkRepository(RepositoryModule instance,
      LinkRepositoryImpl repository) {
    // Any null returned by the module is turned into a NullPointerException here, which keeps the
    // LinkRepository binding non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricLinkRepository(repository));
  }
}
