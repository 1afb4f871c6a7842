/*
 * Binds the ApplicationInformationRepository interface by passing an
 * ApplicationInformationRepositoryImpl, obtained from its provider, through the module's
 * provideApplicationInformationRepository. get() pulls an implementation from the provider each
 * time and hands it to the static helper, which rejects a null return with a NullPointerException.
 * Consumers asking for the interface thus receive whatever the module returns for that
 * implementation, with no caching in this class.
 */
package de.torrotia.mobile.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.mobile.data.repository.ApplicationInformationRepositoryImpl;
import de.torrotia.mobile.domain.repository.ApplicationInformationRepository;

import javax.inject.Provider;

@ScopeMetadata("de.torrotia.mobile.common.di.MyHealthScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHealthModule_ProvideApplicationInformationRepositoryFactory implements Factory<ApplicationInformationRepository> {
  private final MyHealthModule module;

  // The implementation is fully built by this provider before the module method sees it.
  private final Provider<ApplicationInformationRepositoryImpl> repositoryProvider;

  public MyHealthModule_ProvideApplicationInformationRepositoryFactory(MyHealthModule module, Provider<ApplicationInformationRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApplicationInformationRepository get() {
    return provideApplicationInformationRepository(module, repositoryProvider.get());
  }

  public static MyHealthModule_ProvideApplicationInformationRepositoryFactory create(MyHealthModule module, Provider<ApplicationInformationRepositoryImpl> repositoryProvider) {
    return new MyHealthModule_ProvideApplicationInformationRepositoryFactory(module, repositoryProvider);
  }

  public static ApplicationInformationRepository provideApplicationInformationRepository(MyHealthModule instance, ApplicationInformationRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationInformationRepository(repository));
  }
}
