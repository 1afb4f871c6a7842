/*
 * Supplies a ConsentRepository by handing a ConsentRepositoryImpl from the stored provider to
 * ConsentModule.provideConsentRepository. get obtains the implementation and delegates to the
 * static method. This class keeps no instance, so sharing one repository relies on the caller
 * memoizing the factory, which the consent component does with DoubleCheck.
 */
package de.torrotia.myhealth.consent.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.consent.data.repository.ConsentRepositoryImpl;
import de.torrotia.myhealth.consent.domain.repository.ConsentRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentModule_ProvideConsentRepositoryFactory implements Factory<ConsentRepository> {
  private final ConsentModule module;

  private final Provider<ConsentRepositoryImpl> repositoryProvider;

  public ConsentModule_ProvideConsentRepositoryFactory(ConsentModule module,
      Provider<ConsentRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConsentRepository get() {
    // Each get asks repositoryProvider again. In the consent component that provider is not
    // memoized, so only the outer DoubleCheck limits this to one call.
    return provideConsentRepository(module, repositoryProvider.get());
  }

  public static ConsentModule_ProvideConsentRepositoryFactory create(ConsentModule module,
      Provider<ConsentRepositoryImpl> repositoryProvider) {
    return new ConsentModule_ProvideConsentRepositoryFactory(module, repositoryProvider);
  }

  public static ConsentRepository provideConsentRepository(ConsentModule instance,
      ConsentRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentRepository(repository));
  }
}
