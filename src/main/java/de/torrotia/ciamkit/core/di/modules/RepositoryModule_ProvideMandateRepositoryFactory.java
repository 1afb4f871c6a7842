/*
 * Supplies the MandateRepository binding. It holds a RepositoryModule and a Provider of
 * MandateRepositoryImpl; get() fetches the implementation, then calls
 * RepositoryModule.provideMandateRepository through the static helper, and nothing is retained
 * afterwards. Callers that already hold both the module and the implementation can use the static
 * helper without building a factory.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.MandateRepositoryImpl;
import de.torrotia.ciamkit.domain.repositories.MandateRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideMandateRepositoryFactory implements Factory<MandateRepository> {
  private final RepositoryModule module;

  private final Provider<MandateRepositoryImpl> repositoryProvider;

  public RepositoryModule_ProvideMandateRepositoryFactory(RepositoryModule module,
      Provider<MandateRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MandateRepository get() {
    // Each call repeats the Provider lookup and the module call, because this class keeps no
    // result.
    return provideMandateRepository(module, repositoryProvider.get());
  }

  public static RepositoryModule_ProvideMandateRepositoryFactory create(RepositoryModule module,
      Provider<MandateRepositoryImpl> repositoryProvider) {
    return new RepositoryModule_ProvideMandateRepositoryFactory(module, repositoryProvider);
  }

  public static MandateRepository provideMandateRepository(RepositoryModule instance,
      MandateRepositoryImpl repository) {
    // The module result passes through checkNotNullFromProvides, which throws NullPointerException
    // for null and otherwise returns the same reference.
    return Preconditions.checkNotNullFromProvides(instance.provideMandateRepository(repository));
  }
}
